/*
 * Card data adding subType as a ZString and primaryState and adminState as ZInteger on top of
 * CSGM6400CardData. The static table maps names to types and is passed to the std helpers after
 * the superclass creates or extracts its own attributes. createBL supplies CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmftiCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmftiCardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // Three entries in a table of capacity 12 at load factor 1.0 cause no rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("subType", "ZString");
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
    }
    
	public CSGM6400GmftiCardData()
	{
		super(new GM6400GmftiCardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400GmftiCardData(GM6400GmftiCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400GmftiCardData(CSGM6400GmftiCardData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400CardBL();
	}
	public Object clone()
	{
		// The copy constructor builds the copy, so contents come from super(data).
		return new CSGM6400GmftiCardData(this);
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

        // This call always uses false; only the superclass call sees the caller's clearAttrList.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
