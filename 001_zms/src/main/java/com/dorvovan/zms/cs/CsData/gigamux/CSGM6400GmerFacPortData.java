/*
 * Facility port data on CSGM6400PortData with an empty name-to-type table of its own. Creation and
 * extraction both call the superclass first, then the std helpers with that empty table. createBL
 * returns a new CSGM6400PortBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmerFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400GmerFacPortData extends CSGM6400PortData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // Nothing is added, so this class contributes no name/type pairs.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    }
    
	public CSGM6400GmerFacPortData()
	{
		super(new GM6400GmerFacPortHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400GmerFacPortData(GM6400GmerFacPortHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400GmerFacPortData(CSGM6400GmerFacPortData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400PortBL();
	}
	public Object clone()
	{
		// The copy goes through the copy constructor rather than Object.clone.
		return new CSGM6400GmerFacPortData(this);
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

        // This call always passes false; clearAttrList is honoured only in the superclass call
        // above.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
