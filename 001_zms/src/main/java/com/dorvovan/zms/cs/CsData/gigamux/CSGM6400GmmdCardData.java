/*
 * Card data that adds subType as a ZString and primaryState as a ZInteger to CSGM6400CardData;
 * unlike several sibling cards, there is no adminState entry. The superclass handles its own
 * attributes before the std helpers apply this table. createBL returns CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmmdCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmmdCardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // Two entries in a capacity-12 table at load factor 1.0 trigger no rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("subType", "ZString");
		attrTypeHash.put("primaryState", "ZInteger");
    }
    
	public CSGM6400GmmdCardData()
	{
		super(new GM6400GmmdCardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400GmmdCardData(GM6400GmmdCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400GmmdCardData(CSGM6400GmmdCardData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400CardBL();
	}
	public Object clone()
	{
		// The copy is built by the copy constructor, not Object.clone.
		return new CSGM6400GmmdCardData(this);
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

        // This call always uses false; clearAttrList reaches only the superclass call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
