/*
 * Holds an external relay entry for a card: an integer relay id, with the name attribute also
 * listed as a string in this class's type table. createAllAttributes and extractFromAttrList run
 * the base pass first and then this table. clone copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CardExternalRelayHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardExternalRelayBL;

import java.util.Hashtable;

public class CSCardExternalRelayData extends CSEntityData {

	static final long serialVersionUID = 8391667048213917526L;

	public static final transient int NUM_ATTRIBUTES = 1;

	public static final transient String RELAY_ID_ATTR = "relayId";

	private static Hashtable attrTypeHash = null;

	static {
		// Built once and shared by every instance. It holds both "name" and relayId, so this
		// class's create and extract passes handle name after the base pass does its part.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);

		// override name
		attrTypeHash.put("name", "ZString");
		attrTypeHash.put(RELAY_ID_ATTR, "ZInteger");
	}

	protected void init() {
		super.init();
	}

	
	/**
	 * Starts from a new CardExternalRelayHandle instead of one supplied by the caller.
	 */
	public CSCardExternalRelayData() {
		super(new CardExternalRelayHandle(), NUM_ATTRIBUTES);
	}


	public CSCardExternalRelayData(CardExternalRelayHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}


	public CSCardExternalRelayData(CSCardExternalRelayData data) {
		super(data);
	}
	
	public ZInteger getRelayId() {
		return (ZInteger) attrList.get(RELAY_ID_ATTR);
	}

	public void setRelayId(int relayId) {
		updateIntegerAttr(RELAY_ID_ATTR, relayId);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		// Only the base receives clearAttrList; this class's table is always extracted with false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public Object clone() {
		return new CSCardExternalRelayData(this);
	}

	protected CSBLOper createBL() {
		return new CSCardExternalRelayBL();
	}
}
