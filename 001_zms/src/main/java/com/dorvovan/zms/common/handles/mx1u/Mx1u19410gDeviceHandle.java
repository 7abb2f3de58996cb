/*
 * Models a device under a region handle, giving MxKDeviceHandle its own device type string and
 * ids, copying through the copy constructor, and creating its paired data object.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u19410gDeviceData;

public class Mx1u19410gDeviceHandle extends MxKDeviceHandle{

	static final long serialVersionUID = -7381112980206200703L;
	
	/**
	 * Chains to the full constructor with a null parent and zero group and device ids.
	 */
	public Mx1u19410gDeviceHandle(){
		this(null, 0, 0);
	}
	
	public Mx1u19410gDeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1u19410g_Device",parentHandle, groupId, deviceId);
	}
	
	public Mx1u19410gDeviceHandle(Mx1u19410gDeviceHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u19410gDeviceHandle(this);
	}
	
	/**
	 * Returns a data object freshly built from this handle; repeated calls give separate
	 * instances.
	 */
	public CSDeviceData createData(){
		return new CSMx1u19410gDeviceData(this);
	}
}
