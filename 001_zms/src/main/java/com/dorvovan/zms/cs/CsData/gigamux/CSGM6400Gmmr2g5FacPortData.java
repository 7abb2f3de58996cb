/*
 * Facility port data on CSGM6400PortData that, unlike the other port types here, has its own
 * table. That table holds facOpr0 as a ZDouble and facSfpBitRate, facSfpWavelength,
 * facPrimaryState and facLoopbackState as ZInteger. The superclass acts first in creation and
 * extraction, then the std helpers apply this table. createBL returns CSGM6400PortBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr2g5FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400Gmmr2g5FacPortData extends CSGM6400PortData {

    static final long serialVersionUID = -9044201082841621986L;

    private static Hashtable attrTypeHash = null;
	/**
	 * This value is 5 rather than the 12 used by the sibling types. It is passed both to the
	 * superclass constructor and as the table's initial capacity.
	 */
	public static final transient int NUM_ATTRIBUTES = 5;

    static
    {
        // At capacity 5 and load factor 1.0 the threshold is 5. On the fifth put the count is 4,
        // so all five names fit without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put("facOpr0", "ZDouble");
		attrTypeHash.put("facSfpBitRate", "ZInteger");
		attrTypeHash.put("facSfpWavelength", "ZInteger");
		attrTypeHash.put("facPrimaryState", "ZInteger");
		attrTypeHash.put("facLoopbackState", "ZInteger");
    }
    
	public CSGM6400Gmmr2g5FacPortData()
	{
		super(new GM6400Gmmr2g5FacPortHandle(), NUM_ATTRIBUTES);
	}
	public CSGM6400Gmmr2g5FacPortData(GM6400Gmmr2g5FacPortHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	* Copy constructor
	* 
	*/
	public CSGM6400Gmmr2g5FacPortData(CSGM6400Gmmr2g5FacPortData data)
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
		return new CSGM6400Gmmr2g5FacPortData(this);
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

        // This call is fixed to false; the caller's clearAttrList applies only in the superclass
        // call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
}
