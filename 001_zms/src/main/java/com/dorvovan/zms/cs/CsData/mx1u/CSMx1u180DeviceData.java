/*
 * Holds data for the 180 device model, extending the MxK device data with an Mx1u180DeviceHandle
 * and the CSMx1u180DeviceBL logic class. No attributes are added; the attribute methods run the
 * superclass pass first and then the standard helpers with this class's empty static table.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u180DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u180DeviceBL;

import java.util.Hashtable;

public class CSMx1u180DeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762371260630666931L;

	/**
	 * As a public static final int this is inlined into reading classes at compile time, so
	 * changing 16 needs them recompiled.
	 */
	public static final int NUM_SLOTS = 16;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


	}



	/* Constructors
	 ====================================================
	 */
	public CSMx1u180DeviceData()
	{
		super(new Mx1u180DeviceHandle(), NUM_ATTRIBUTES);
	}


	public CSMx1u180DeviceData(Mx1u180DeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u180DeviceData(final CSMx1u180DeviceData other)
	{
		super(other);
	}


	protected void init()
	{
		super.init();

	}


	/*	 Attributes methods
	 ========================================================*/
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }

		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}


    public void extractFromAttrList(
        Hashtable               valueHash,
        boolean                   clearAttrList)
    {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// Gets false rather than the caller's clearAttrList flag, which only the superclass call
		// receives.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


	protected CSBLOper createBL()
	{
		return new CSMx1u180DeviceBL();
	}


	public Object clone()
	{
		return new CSMx1u180DeviceData(this);
	}
}
