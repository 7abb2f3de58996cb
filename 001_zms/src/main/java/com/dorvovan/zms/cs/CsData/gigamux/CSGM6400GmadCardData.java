package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmadCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Card data that adds "ituNumber" and "primaryState" to the parent's card attributes.
 */
public class CSGM6400GmadCardData extends CSGM6400CardData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	public static final transient int NUM_ATTRIBUTES = 12;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent

		attrTypeHash.put("ituNumber", "ZInteger");

		attrTypeHash.put("primaryState", "ZInteger");

	}

	public CSGM6400GmadCardData() {
		// The storage is sized by NUM_ATTRIBUTES, so raise it along with any growth in the
		// parent's or this class's attribute set.
		super(new GM6400GmadCardHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400GmadCardData(GM6400GmadCardHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400GmadCardData(CSGM6400GmadCardData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400CardBL();
	}

	public Object clone() {
		return new CSGM6400GmadCardData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		// The parent creates its attributes before this class adds its two, and the later entry
		// wins on a duplicate name.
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
		// This class's keys are read after the parent's, using this class's own type table.
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}

}
