package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmbpFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Facility port data whose own table is empty, so its attribute set is the parent's alone.
 */
public class CSGM6400GmbpFacPortData extends CSGM6400PortData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	public static final transient int NUM_ATTRIBUTES = 12;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent
	}

	public CSGM6400GmbpFacPortData() {
		// Passes 12 as the attribute count even though this class adds no attributes of its own.
		super(new GM6400GmbpFacPortHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400GmbpFacPortData(GM6400GmbpFacPortHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400GmbpFacPortData(CSGM6400GmbpFacPortData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400PortBL();
	}

	public Object clone() {
		return new CSGM6400GmbpFacPortData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// With an empty table this call adds nothing beyond what the parent created.
		stdCreateAllAttributes(attrTypeHash);
	}

	protected void init() {
		super.init();
	}

	public void extractFromAttrList(Hashtable attrHash, boolean useCache) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attrHash, useCache);
		// With an empty table only the parent extraction has any effect.
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}

}
