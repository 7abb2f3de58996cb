/*
 * Holds data for the 194 top device model as an MxK device data subclass tied to an
 * Mx1u194TopDeviceHandle and the CSMx1u194TopDeviceBL logic. It adds no attributes and overrides
 * none of the attribute methods.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u194TopDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u194TopDeviceBL;

public class CSMx1u194TopDeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762311460630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u194TopDeviceData()
	{
		super(new Mx1u194TopDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u194TopDeviceData(Mx1u194TopDeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u194TopDeviceData(final CSMx1u194TopDeviceData other)
	{
		super(other);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u194TopDeviceBL();
	}


	public Object clone()
	{
		// Returns a copy made by the copy constructor, not by Object.clone.
		return new CSMx1u194TopDeviceData(this);
	}
}
