/*
 * Models a device under a region handle, passing MxKDeviceHandle its device type string and ids,
 * and producing the matching device-data object.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u260DeviceData;

public class Mx1u260DeviceHandle extends MxKDeviceHandle{

	static final long serialVersionUID = -7383824980206200703L;
	
	/**
	 * Chains to the full constructor with a null parent region and zero ids.
	 */
	public Mx1u260DeviceHandle(){
		this(null, 0, 0);
	}
	
	public Mx1u260DeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1u260_Device",parentHandle, groupId, deviceId);
	}
	
	public Mx1u260DeviceHandle(Mx1u260DeviceHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u260DeviceHandle(this);
	}
	
	/**
	 * Builds a new data object from this handle each time it is called.
	 */
	public CSDeviceData createData(){
		return new CSMx1u260DeviceData(this);
	}

}
