/*
 * Ties an enhanced E1 MTAC card record to its own handle and business-logic class without adding
 * attributes: the type table is empty and NUM_ATTRIBUTES is 0. The create and extract methods
 * still call up through CSMtacEnhCardData, so every attribute comes from that chain. clone goes
 * through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacEnhE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacEnhE1CardBL;

import java.util.Hashtable;

public class CSMtacEnhE1CardData extends CSMtacEnhCardData {

	static final long serialVersionUID = 1903813404149332187L;
	public static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Hashtable of attribute types
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
		/* set up the hash table of attribute types */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
	}

	public CSMtacEnhE1CardData() {
		// Uses CSMtacEnhCardData's two-argument constructor, which adds this 0 to its own 0 before
		// passing the sum upward.
		super(new MtacEnhE1CardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSMtacEnhE1CardData(MtacEnhE1CardHandle mtacEnhE1CardHandle) {
		super(mtacEnhE1CardHandle, NUM_ATTRIBUTES);
	}
	
	public CSMtacEnhE1CardData(CSMtacEnhE1CardData otherMtacEnhE1CardData) {
		super(otherMtacEnhE1CardData);
	}
	
	protected void init() {
		super.init();
	}
	
	/**
	 * Method to create all the attributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		// With an empty local table, the parent call is what builds the attributes.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() {
		// Returns a new CSMtacEnhE1CardBL on each call.
		return new CSMtacEnhE1CardBL();
	}
	
	public Object clone() {
		return new CSMtacEnhE1CardData(this);
	}
}
