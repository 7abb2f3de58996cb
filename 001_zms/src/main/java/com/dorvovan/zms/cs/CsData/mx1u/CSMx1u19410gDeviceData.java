/*
 * Holds data for the 19410g device model, extending the MxK device data with an
 * Mx1u19410gDeviceHandle and the CSMx1u19410gDeviceBL logic. It adds no attributes and keeps no
 * type table, so attribute creation and extraction are inherited unchanged.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u19410gDeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u19410gDeviceBL;

public class CSMx1u19410gDeviceData
	extends CSMxKDeviceData
{
	private static final long serialVersionUID = 6762311260630666931L;

	// Attributes specific to this class are additive.  They don't add any attributes.
	public static final transient int NUM_ATTRIBUTES = 0;

	/* Constructors
	 ====================================================
	 */
	public CSMx1u19410gDeviceData()
	{
		super(new Mx1u19410gDeviceHandle(), NUM_ATTRIBUTES);
	}

	public CSMx1u19410gDeviceData(Mx1u19410gDeviceHandle csmhandle)
	{
		super(csmhandle, NUM_ATTRIBUTES);
	}


	public CSMx1u19410gDeviceData(final CSMx1u19410gDeviceData other)
	{
		super(other);
	}


	protected CSBLOper createBL()
	{
		return new CSMx1u19410gDeviceBL();
	}


	public Object clone()
	{
		// Copies through the copy constructor, which defers to the superclass.
		return new CSMx1u19410gDeviceData(this);
	}
}
