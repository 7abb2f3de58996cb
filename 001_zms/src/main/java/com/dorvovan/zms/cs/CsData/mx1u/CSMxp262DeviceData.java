package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp262DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp262DeviceBL;

/**
 * Device data for the MXp262; adds no attributes of its own, so all state comes from
 * CSMxKDeviceData.
 */
public class CSMxp262DeviceData extends CSMxKDeviceData
{

	private static final long serialVersionUID = 6718012262630666931L;

	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXp262 object.
	 */
	public CSMxp262DeviceData()
	{
		// Zero extra attributes; the default handle is a fresh Mxp262DeviceHandle.
		super(new Mxp262DeviceHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp262 object.
	 * 
	 * @param handle
	 */
	public CSMxp262DeviceData(Mxp262DeviceHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp262 object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMxp262DeviceData(CSMxp262DeviceData that)
	{
		// Copies through the superclass, so clone() yields a CSMxp262DeviceData and not the parent
		// type.
		super(that);
	}

	/**
	 * Create an instance of MXp262's standard business logic.
	 */
	protected CSBLOper createBL()
	{
		// Operations on this device go through CSMxp262DeviceBL.
		return new CSMxp262DeviceBL();
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMxp262DeviceData(this);
	}
}
