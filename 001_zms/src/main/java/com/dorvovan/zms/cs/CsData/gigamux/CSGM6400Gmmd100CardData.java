/*
 * Card data that adds three integer-typed attributes, primaryState, groupId and adminState, to
 * CSGM6400CardData. The superclass creates or extracts its own attributes first. The std helpers
 * then apply this class's static name-to-type table. createBL supplies a new CSGM6400CardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmd100CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmmd100CardData extends CSGM6400CardData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // Capacity 12 at load factor 1.0 leaves room for all three entries without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("groupId", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
    }
    
	public CSGM6400Gmmd100CardData()
	{
		super(new GM6400Gmmd100CardHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400Gmmd100CardData(GM6400Gmmd100CardHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400Gmmd100CardData(CSGM6400Gmmd100CardData data)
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
		return new CSGM6400Gmmd100CardData(this);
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

        // This call always passes false; the caller's clearAttrList reaches only the superclass
        // call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
