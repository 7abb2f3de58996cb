/*
 * Facility port data on CSGM6400PortData whose static name-to-type table holds no entries. Each
 * attribute step defers to the superclass first and then hands that empty table to the std
 * helpers. createBL returns a new CSGM6400PortBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmftiFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400GmftiFacPortData extends CSGM6400PortData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // The table is left empty, so no name/type pairs come from this class.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    }
    
	public CSGM6400GmftiFacPortData()
	{
		super(new GM6400GmftiFacPortHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400GmftiFacPortData(GM6400GmftiFacPortHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400GmftiFacPortData(CSGM6400GmftiFacPortData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400PortBL();
	}
	public Object clone()
	{
		// The copy is built by the copy constructor, not Object.clone.
		return new CSGM6400GmftiFacPortData(this);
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

        // This pass is fixed to false, and the caller's clearAttrList applies only to the
        // superclass pass.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
