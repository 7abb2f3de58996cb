package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp280DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp280DeviceBL;

/**
 * Device data for the MXp280; adds no attributes of its own, so all state comes from
 * CSMxKDeviceData.
 */
public class CSMxp280DeviceData extends CSMxKDeviceData
{

	private static final long serialVersionUID = 6718012280630666931L;

	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXp280 object.
	 */
	public CSMxp280DeviceData()
	{
		// Zero extra attributes; the default handle is a fresh Mxp280DeviceHandle.
		super(new Mxp280DeviceHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp280 object.
	 * 
	 * @param handle
	 */
	public CSMxp280DeviceData(Mxp280DeviceHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp280 object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMxp280DeviceData(CSMxp280DeviceData that)
	{
		// Copies through the superclass, so clone() yields a CSMxp280DeviceData and not the parent
		// type.
		super(that);
	}

	/**
	 * Create an instance of MXp280's standard business logic.
	 */
	protected CSBLOper createBL()
	{
		// Operations on this device go through CSMxp280DeviceBL.
		return new CSMxp280DeviceBL();
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMxp280DeviceData(this);
	}
}
