/*
 * Holds data for the 19810g device model, extending the MxK device data with an
 * Mx1u19810gDeviceHandle and the CSMx1u19810gDeviceBL logic. It adds no attributes and has no type
 * table of its own, so attribute handling is entirely inherited.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u19810gDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u19810gDeviceBL;

public class CSMx1u19810gDeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762312260630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u19810gDeviceData()
	{
		super(new Mx1u19810gDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u19810gDeviceData(Mx1u19810gDeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u19810gDeviceData(final CSMx1u19810gDeviceData other)
	{
		// Copying is left to the superclass copy constructor, and clone depends on it.
		super(other);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u19810gDeviceBL();
	}


	public Object clone()
	{
		return new CSMx1u19810gDeviceData(this);
	}
}
