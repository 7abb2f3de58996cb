/*
 * Ties an enhanced T1 MTAC card record to its own handle and business-logic class without adding
 * attributes: the type table is empty and NUM_ATTRIBUTES is 0. The create and extract methods call
 * up through CSMtacEnhCardData, so that chain supplies every attribute. clone builds the copy
 * through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MtacEnhT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMtacEnhT1CardBL;

import java.util.Hashtable;

public class CSMtacEnhT1CardData extends CSMtacEnhCardData 
{
	static final long serialVersionUID = -999172432012198645L;
	public static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Hashtable of attribute types
	 */
	private static Hashtable attrTypeHash = null;
	
	static 
	{
		/* set up the hash table of attribute types */
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float)1.0);
	}

	public CSMtacEnhT1CardData() 
	{
		// Uses CSMtacEnhCardData's two-argument constructor, which adds this 0 to its own 0 before
		// passing the sum to CSMtacCardData.
		super(new MtacEnhT1CardHandle(), NUM_ATTRIBUTES);
	}
	
	public CSMtacEnhT1CardData(MtacEnhT1CardHandle mtacEnhT1CardHandle) 
	{
		super(mtacEnhT1CardHandle, NUM_ATTRIBUTES);
	}
	
	public CSMtacEnhT1CardData(CSMtacEnhT1CardData otherMtacEnhT1CardData) 
	{
		super(otherMtacEnhT1CardData);
	}
	
	protected void init() 
	{
		super.init();
	}
	
	/**
	 * Method to create all the attributes.
	 */
	public void createAllAttributes() 
	{
		if (attrTypeHash == null) init();
		// With an empty local table, the parent call is what builds the attributes.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * Method to extract all the attributes from the attribute list.
	 */
	public void extractFromAttrList(Hashtable attributeList, boolean defaultsAllowed) 
	{
		if (attrTypeHash == null) init();
		super.extractFromAttrList(attributeList, defaultsAllowed);
		stdExtractFromAttrList(attributeList, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() 
	{
		// Returns a new CSMtacEnhT1CardBL on each call.
		return new CSMtacEnhT1CardBL();
	}
	
	public Object clone() 
	{
		return new CSMtacEnhT1CardData(this);
	}

//	end class
}
