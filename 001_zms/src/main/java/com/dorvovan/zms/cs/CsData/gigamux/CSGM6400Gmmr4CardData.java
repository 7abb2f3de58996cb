/*
 * Card data that adds integer-typed primaryState and adminState to CSGM6400CardData. Creation and
 * extraction let the superclass act first, then hand the static name-to-type table to the std
 * helpers. createBL supplies a new CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr4CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmmr4CardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	/**
	 * The value 1 serves as both the superclass constructor argument and the table's initial
	 * capacity. It does not cap how many entries the table holds.
	 */
	public static final transient int NUM_ATTRIBUTES = 1;

    static
    {
        // With capacity 1 and load factor 1.0 the threshold is 1. The second put finds count 1 at
        // or above the threshold, so Hashtable rehashes to capacity 3 (1*2+1) before storing
        // adminState.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
    }
    
	public CSGM6400Gmmr4CardData()
	{
		super(new GM6400Gmmr4CardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400Gmmr4CardData(GM6400Gmmr4CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400Gmmr4CardData(CSGM6400Gmmr4CardData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400CardBL();
	}
	public Object clone()
	{
		// The copy comes from the copy constructor rather than Object.clone.
		return new CSGM6400Gmmr4CardData(this);
	}

	public void createAllAttributes()
	{
		if(attrTypeHash == null)
			init();

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

    protected void init() {
        super.init();
	}
	public void  extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null)
			init();

        super.extractFromAttrList(valueHash, clearAttrList);

        // This call always uses false; only the superclass call receives clearAttrList.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
