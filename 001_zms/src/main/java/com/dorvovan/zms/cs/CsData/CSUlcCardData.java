/*
 * Card data that declares no attributes of its own, with a count of zero and a type table that no
 * code in this class fills. Attribute creation and extraction therefore rest on CSCardData, and
 * createBL pairs the card with CSUlcCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.UlcCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSUlcCardBL;

import java.util.Hashtable;

public class CSUlcCardData extends CSCardData {
	public static final transient int NUM_ATTRIBUTES = 0;
	private static Hashtable attrTypeHash = null;
	
	public CSUlcCardData() {
		super(new UlcCardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSUlcCardData(UlcCardHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	public CSUlcCardData(CSUlcCardData entity) {
		super(entity);
	}
	
	protected void init() {
		super.init();
	}
	
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable attrHash, boolean removeFromAttrList) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(attrHash, removeFromAttrList);
		stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() {
		return new CSUlcCardBL();
	}

	/**
	 * Goes through the copy constructor, so the copy is built by CSCardData's copy logic.
	 */
	public Object clone() {
		return new CSUlcCardData(this);
	}
}
