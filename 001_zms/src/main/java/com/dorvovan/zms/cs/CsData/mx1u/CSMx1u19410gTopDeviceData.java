/*
 * Holds data for the 19410g top device model: an MxK device data subclass bound to an
 * Mx1u19410gTopDeviceHandle and the CSMx1u19410gTopDeviceBL logic. It defines no attributes or
 * type table and overrides no attribute methods.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u19410gTopDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u19410gTopDeviceBL;

public class CSMx1u19410gTopDeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762311360630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u19410gTopDeviceData()
	{
		// Each default instance gets a newly built handle; the next constructor takes one from the
		// caller.
		super(new Mx1u19410gTopDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u19410gTopDeviceData(Mx1u19410gTopDeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u19410gTopDeviceData(final CSMx1u19410gTopDeviceData other)
	{
		super(other);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u19410gTopDeviceBL();
	}


	public Object clone()
	{
		return new CSMx1u19410gTopDeviceData(this);
	}
}
