package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp261DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp261DeviceBL;

/**
 * Device data for the MXp261; adds no attributes of its own, so all state comes from
 * CSMxKDeviceData.
 */
public class CSMxp261DeviceData extends CSMxKDeviceData
{

	private static final long serialVersionUID = 6718012261630666931L;

	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXp261 object.
	 */
	public CSMxp261DeviceData()
	{
		// Zero extra attributes; the default handle is a fresh Mxp261DeviceHandle.
		super(new Mxp261DeviceHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp261 object.
	 * 
	 * @param handle
	 */
	public CSMxp261DeviceData(Mxp261DeviceHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp261 object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMxp261DeviceData(CSMxp261DeviceData that)
	{
		// Copies through the superclass, so clone() yields a CSMxp261DeviceData and not the parent
		// type.
		super(that);
	}

	/**
	 * Create an instance of MXp261's standard business logic.
	 */
	protected CSBLOper createBL()
	{
		// Operations on this device go through CSMxp261DeviceBL.
		return new CSMxp261DeviceBL();
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMxp261DeviceData(this);
	}
}
