/*
 * Models the top variant of a device under a region handle, built on MxKDeviceHandle with its own
 * type string and its own paired data class.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u194TopDeviceData;

public class Mx1u194TopDeviceHandle extends MxKDeviceHandle{

	static final long serialVersionUID = -7381114980206200703L;
	
	public Mx1u194TopDeviceHandle(){
		this(null, 0, 0);
	}
	
	/**
	 * The type string passed here is not the plain variant's, which keeps the two device kinds
	 * distinct.
	 */
	public Mx1u194TopDeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1u194Top_Device",parentHandle, groupId, deviceId);
	}
	
	public Mx1u194TopDeviceHandle(Mx1u194TopDeviceHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u194TopDeviceHandle(this);
	}
	
	/**
	 * Returns a freshly constructed data object tied to this handle on each call.
	 */
	public CSDeviceData createData(){
		return new CSMx1u194TopDeviceData(this);
	}
}
