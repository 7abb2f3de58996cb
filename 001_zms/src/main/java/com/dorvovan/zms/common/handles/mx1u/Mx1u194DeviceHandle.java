/*
 * Models a device under a region handle, passing its device type string and ids to MxKDeviceHandle
 * and producing the matching device-data object.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u194DeviceData;

public class Mx1u194DeviceHandle extends MxKDeviceHandle{

	static final long serialVersionUID = -7381111980206200703L;
	
	/**
	 * Gives a handle with no parent region and both ids set to zero.
	 */
	public Mx1u194DeviceHandle(){
		this(null, 0, 0);
	}
	
	public Mx1u194DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1u194_Device",parentHandle, groupId, deviceId);
	}
	
	public Mx1u194DeviceHandle(Mx1u194DeviceHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u194DeviceHandle(this);
	}
	
	/**
	 * Creates a new data object from this handle each time, with no caching.
	 */
	public CSDeviceData createData(){
		return new CSMx1u194DeviceData(this);
	}
}
