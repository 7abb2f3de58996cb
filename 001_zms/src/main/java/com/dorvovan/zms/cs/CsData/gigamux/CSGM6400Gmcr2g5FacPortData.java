package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr2g5FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * 2.5G facility port data that adds "facOpr0" and "facPrimaryState".
 */
public class CSGM6400Gmcr2g5FacPortData extends CSGM6400PortData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	/**
	 * Exactly matches the two entries added here, so at a load factor of 1.0 the table fills
	 * without a rehash.
	 */
	public static final transient int NUM_ATTRIBUTES = 2;

	/**
	 * Declared here but not used by this class.
	 */
	public static final transient String LINE = "2";

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent

		// new attributes
		attrTypeHash.put("facOpr0", "ZDouble");

		attrTypeHash.put("facPrimaryState", "ZInteger");
	}

	public CSGM6400Gmcr2g5FacPortData() {
		// Passes 2 to the parent as the attribute count, the same number this class adds.
		super(new GM6400Gmcr2g5FacPortHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400Gmcr2g5FacPortData(GM6400Gmcr2g5FacPortHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400Gmcr2g5FacPortData(CSGM6400Gmcr2g5FacPortData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400PortBL();
	}

	public Object clone() {
		return new CSGM6400Gmcr2g5FacPortData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		// The parent's port attributes are created before the two added here.
		stdCreateAllAttributes(attrTypeHash);
	}

	protected void init() {
		super.init();
	}

	public void extractFromAttrList(Hashtable attrHash, boolean useCache) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attrHash, useCache);
		// Extracts the two facility keys after the parent's extraction.
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
}
