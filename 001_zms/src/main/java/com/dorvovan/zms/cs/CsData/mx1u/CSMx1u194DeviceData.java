/*
 * Holds data for the 194 device model, extending the MxK device data with an Mx1u194DeviceHandle
 * and the CSMx1u194DeviceBL logic. With no attributes and no type table, its attribute methods all
 * come from the superclass.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u194DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u194DeviceBL;

public class CSMx1u194DeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762311160630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u194DeviceData()
	{
		super(new Mx1u194DeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u194DeviceData(Mx1u194DeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u194DeviceData(final CSMx1u194DeviceData other)
	{
		super(other);
	}


	protected CSBLOper createBL()
	{
		// Returns a new model-specific logic object on each call.
		return new CSMx1u194DeviceBL();
	}


	public Object clone()
	{
		return new CSMx1u194DeviceData(this);
	}
}
