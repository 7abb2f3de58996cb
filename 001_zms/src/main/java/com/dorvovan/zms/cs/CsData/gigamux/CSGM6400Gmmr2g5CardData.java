/*
 * Card data with the largest own table among these cards. It holds six entries: subType as a
 * ZString, plus apsd, ituNumber, primaryState, pmStatus and adminState as ZInteger. Both
 * createAllAttributes and extractFromAttrList run the superclass first and then the std helpers
 * over this table. createBL supplies CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr2g5CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmmr2g5CardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // Six entries fit in capacity 12 at load factor 1.0, since a rehash happens only once
        // count reaches 12.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("subType", "ZString");
		attrTypeHash.put("apsd", "ZInteger");
		attrTypeHash.put("ituNumber", "ZInteger");
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("pmStatus", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
    }
    
	public CSGM6400Gmmr2g5CardData()
	{
		super(new GM6400Gmmr2g5CardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400Gmmr2g5CardData(GM6400Gmmr2g5CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400Gmmr2g5CardData(CSGM6400Gmmr2g5CardData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400CardBL();
	}
	public Object clone()
	{
		// The copy goes through the copy constructor rather than Object.clone.
		return new CSGM6400Gmmr2g5CardData(this);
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

        // This call always passes false; only the superclass call receives the caller's
        // clearAttrList.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
