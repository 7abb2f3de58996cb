/*
 * Card data that adds a string-typed subType and integer-typed primaryState and adminState to the
 * attributes of CSGM6400CardData. createAllAttributes and extractFromAttrList each let the
 * superclass act first, then pass the static name-to-type table to the std helpers. createBL
 * supplies a new CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmerCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmerCardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    /**
     * This table is filled once when the class loads and is shared by every instance. Its values
     * are type names held as strings.
     */
    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("subType", "ZString");
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
    }
    
	public CSGM6400GmerCardData()
	{
		super(new GM6400GmerCardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400GmerCardData(GM6400GmerCardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400GmerCardData(CSGM6400GmerCardData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400CardBL();
	}
	public Object clone()
	{
		// The copy is produced by the copy constructor, so its contents come from super(data).
		return new CSGM6400GmerCardData(this);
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

        // The flag is hard-coded to false here; only the superclass call receives the caller's
        // clearAttrList.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
