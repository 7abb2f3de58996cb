/*
 * Ties an E1 MTAC card record to its own handle and business-logic class without adding
 * attributes: its type table is empty and NUM_ATTRIBUTES is 0. createAllAttributes and
 * extractFromAttrList still call up the chain, so every attribute comes from CSMtacCardData and
 * its ancestors. clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacE1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacE1CardBL;

import java.util.Hashtable;

public class CSMtacE1CardData extends CSMtacCardData {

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

	public CSMtacE1CardData() {
		// Uses the parent's two-argument constructor, which adds this 0 to its own 0 before
		// calling CSCardData.
		super(new MtacE1CardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSMtacE1CardData(MtacE1CardHandle mtacE1CardHandle) {
		super(mtacE1CardHandle, NUM_ATTRIBUTES);
	}
	
	public CSMtacE1CardData(CSMtacE1CardData otherMtacE1CardData) {
		super(otherMtacE1CardData);
	}
	
	protected void init() {
		super.init();
	}
	
	/**
	 * Method to create all the attributes.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		// Because the table here is empty, the parent call is what actually builds the attributes.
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
		// Returns a new CSMtacE1CardBL on each call.
		return new CSMtacE1CardBL();
	}
	
	public Object clone() {
		return new CSMtacE1CardData(this);
	}
}
