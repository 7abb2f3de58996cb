/*
 * Models a device under a region handle, giving MxKDeviceHandle its device type string and ids,
 * and creating the matching data object on demand.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u19810gDeviceData;

public class Mx1u19810gDeviceHandle extends MxKDeviceHandle{

	static final long serialVersionUID = -7381112280206200703L;
	
	/**
	 * Chains to the full constructor with a null parent and zero for the group and device ids.
	 */
	public Mx1u19810gDeviceHandle(){
		this(null, 0, 0);
	}
	
	public Mx1u19810gDeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1u19810g_Device",parentHandle, groupId, deviceId);
	}
	
	public Mx1u19810gDeviceHandle(Mx1u19810gDeviceHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u19810gDeviceHandle(this);
	}
	
	/**
	 * Each call builds a separate data object from this handle rather than returning a stored one.
	 */
	public CSDeviceData createData(){
		return new CSMx1u19810gDeviceData(this);
	}
}
