/*
 * Holds data for the 198 top device model as an MxK device data subclass tied to an
 * Mx1u198TopDeviceHandle and the CSMx1u198TopDeviceBL logic. It defines no attributes and leaves
 * attribute handling to the superclass.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u198TopDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u198TopDeviceBL;

public class CSMx1u198TopDeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762312460630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u198TopDeviceData()
	{
		super(new Mx1u198TopDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u198TopDeviceData(Mx1u198TopDeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u198TopDeviceData(final CSMx1u198TopDeviceData other)
	{
		super(other);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u198TopDeviceBL();
	}


	public Object clone()
	{
		// Builds the copy through the copy constructor and returns it as Object.
		return new CSMx1u198TopDeviceData(this);
	}
}
