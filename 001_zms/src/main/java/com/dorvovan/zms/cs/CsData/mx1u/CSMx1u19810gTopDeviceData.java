/*
 * Holds data for the 19810g top device model, an MxK device data subclass bound to an
 * Mx1u19810gTopDeviceHandle and the CSMx1u19810gTopDeviceBL logic. No attributes, type table or
 * attribute overrides are defined here.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u19810gTopDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u19810gTopDeviceBL;

public class CSMx1u19810gTopDeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762312360630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u19810gTopDeviceData()
	{
		// Builds a fresh handle for each default instance; the handle constructor takes the
		// caller's instead.
		super(new Mx1u19810gTopDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u19810gTopDeviceData(Mx1u19810gTopDeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u19810gTopDeviceData(final CSMx1u19810gTopDeviceData other)
	{
		super(other);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u19810gTopDeviceBL();
	}


	public Object clone()
	{
		return new CSMx1u19810gTopDeviceData(this);
	}
}
