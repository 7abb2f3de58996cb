/*
 * Holds the data of one card type and adds seven attributes to the parent card data: subType as
 * ZString and six ZInteger fields, apsd, ituNumber, protocol, primaryState, pmStatus and
 * adminState. The static name-to-type-name table is built once per class load. After the parent's
 * step, it feeds both attribute creation and extraction from an incoming attribute table. Business
 * logic comes from the shared card BL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10glCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmcr10glCardData extends CSGM6400CardData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	/**
	 * With capacity 12 and load factor 1.0 the threshold is 12, so the seven puts below do not
	 * trigger a rehash.
	 */
	public static final transient int NUM_ATTRIBUTES = 12;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent

		// new attributes
		attrTypeHash.put("subType", "ZString");

		attrTypeHash.put("apsd", "ZInteger");

		attrTypeHash.put("ituNumber", "ZInteger");

		attrTypeHash.put("protocol", "ZInteger");

		attrTypeHash.put("primaryState", "ZInteger");

		attrTypeHash.put("pmStatus", "ZInteger");

		attrTypeHash.put("adminState", "ZInteger");

	}

	public CSGM6400Gmcr10glCardData() {
		super(new GM6400Gmcr10glCardHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400Gmcr10glCardData(GM6400Gmcr10glCardHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400Gmcr10glCardData(CSGM6400Gmcr10glCardData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400CardBL();
	}

	public Object clone() {
		return new CSGM6400Gmcr10glCardData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	protected void init() {
		super.init();
	}

	public void extractFromAttrList(Hashtable attrHash, boolean useCache) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attrHash, useCache);
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
}
