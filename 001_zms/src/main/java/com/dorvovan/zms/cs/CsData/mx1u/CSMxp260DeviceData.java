package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mxp260DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMxp260DeviceBL;

/**
 * Device data for the MXp260; adds no attributes of its own, so all state comes from
 * CSMxKDeviceData.
 */
public class CSMxp260DeviceData extends CSMxKDeviceData
{

	private static final long serialVersionUID = 6718012260630666931L;

	public static final transient int NUM_ATTRIBUTES = 0;

	/**
	 * Create an MXp260 object.
	 */
	public CSMxp260DeviceData()
	{
		// Zero extra attributes; the default handle is a fresh Mxp260DeviceHandle.
		super(new Mxp260DeviceHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp260 object.
	 * 
	 * @param handle
	 */
	public CSMxp260DeviceData(Mxp260DeviceHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Create an MXp260 object, copying fields from "that".
	 * 
	 * @param that
	 */
	public CSMxp260DeviceData(CSMxp260DeviceData that)
	{
		// Copies through the superclass, so clone() yields a CSMxp260DeviceData and not the parent
		// type.
		super(that);
	}

	/**
	 * Create an instance of MXp260's standard business logic.
	 */
	protected CSBLOper createBL()
	{
		// Operations on this device go through CSMxp260DeviceBL.
		return new CSMxp260DeviceBL();
	}

	/**
	 * Return an identical copy of "this".
	 */
	public Object clone()
	{
		return new CSMxp260DeviceData(this);
	}
}
