/*
 * Facility port data on CSGM6400PortData whose own name-to-type table stays empty. Its attribute
 * handling therefore rests on the superclass calls that run before each std helper. Each createBL
 * call supplies a new CSGM6400PortBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmei80FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400Gmei80FacPortData extends CSGM6400PortData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	public static final transient int NUM_ATTRIBUTES = 12;

    static
    {
        // No entries are put here, so the std helpers get an empty table from this class. Capacity
        // 12 only sets the initial size.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

    }
    
	public CSGM6400Gmei80FacPortData()
	{
		super(new GM6400Gmei80FacPortHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400Gmei80FacPortData(GM6400Gmei80FacPortHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400Gmei80FacPortData(CSGM6400Gmei80FacPortData data)
	{
		super(data);
	}

	protected CSBLOper createBL()
	{
		return new CSGM6400PortBL();
	}
	public Object clone()
	{
		// The copy is built through the copy constructor, not Object.clone.
		return new CSGM6400Gmei80FacPortData(this);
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

        // The caller's clearAttrList goes only to the superclass call, and this call always passes
        // false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
