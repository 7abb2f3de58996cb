/*
 * Card data for a DSL board that adds one integer attribute, ipEnabled, to the inherited card
 * attributes. It plugs that attribute into the shared create and extract steps through a one-entry
 * type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDSLCardBL;

import java.util.Hashtable;

public class CSDSLCardData extends CSCardData {

	static final long serialVersionUID = -5983658559521327061L;
	private static final transient int NUM_ATTRIBUTES = 1;
	public static final transient String IP_ENABLED_ATTR = "ipEnabled";// "Do we enable IP stack on this board ?"
	private static Hashtable attrTypeHash = null;

	static {

		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(IP_ENABLED_ATTR, "ZInteger");
	}

	/**
	 * Starts from a fresh DSLCardHandle when the caller has none.
	 */
	public CSDSLCardData() {
		super(new DSLCardHandle(), NUM_ATTRIBUTES);
	}

	public CSDSLCardData(DSLCardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSDSLCardData(CSDSLCardData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	public ZInteger getIpEnabled() {
		return (ZInteger) attrList.get(IP_ENABLED_ATTR);
	}

	public void createAllAttributes() {
		if(attrTypeHash == null) {
			init();
		}

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash == null) {
			init();
		}

		// The superclass extracts first with the caller's flag; this level passes false so it does
		// not ask for clearing again.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSDSLCardBL();
	}

	/**
	 * Copies through the copy constructor rather than Object.clone, so the result has this exact
	 * type.
	 */
	public Object clone() {
		return new CSDSLCardData(this);
	}
}
