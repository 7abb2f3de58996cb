/*
 * Holds the data of one card type and adds three ZInteger attributes, primaryState, groupId and
 * adminState, to those of the parent card data. The static block fills a name-to-type-name table
 * once per class load. createAllAttributes and extractFromAttrList run the parent's version first
 * and then hand this table to the inherited std helpers. Its business logic object is the shared
 * card BL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmbpCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmbpCardData extends CSGM6400CardData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	public static final transient int NUM_ATTRIBUTES = 12;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		attrTypeHash.put("primaryState", "ZInteger");

		attrTypeHash.put("groupId", "ZInteger");

		attrTypeHash.put("adminState", "ZInteger");
	}

	public CSGM6400GmbpCardData() {
		super(new GM6400GmbpCardHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400GmbpCardData(GM6400GmbpCardHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400GmbpCardData(CSGM6400GmbpCardData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400CardBL();
	}

	public Object clone() {
		// Copying goes through the copy constructor, so the clone is of this concrete class.
		return new CSGM6400GmbpCardData(this);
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
