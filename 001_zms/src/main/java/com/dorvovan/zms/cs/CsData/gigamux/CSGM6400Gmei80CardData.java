/*
 * Card data that adds integer-typed primaryState and adminState attributes to those of
 * CSGM6400CardData. A static name-to-type table drives both attribute creation and extraction.
 * Each of those steps runs after the superclass has handled its own attributes. Business logic
 * comes from CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmei80CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmei80CardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // Capacity 12 at load factor 1.0 holds up to 12 entries before a rehash, so the two names
        // here fit without one.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
    }
    
	public CSGM6400Gmei80CardData()
	{
		super(new GM6400Gmei80CardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400Gmei80CardData(GM6400Gmei80CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400Gmei80CardData(CSGM6400Gmei80CardData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400CardBL();
	}
	public Object clone()
	{
		// The copy is built through the copy constructor rather than Object.clone.
		return new CSGM6400Gmei80CardData(this);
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

        // This runs after the superclass pass. The caller's clearAttrList reaches only the
        // superclass call, and this call always passes false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
