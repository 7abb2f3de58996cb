/*
 * Models the top variant of a device under a region handle, passing MxKDeviceHandle a type string
 * distinct from the plain variant's, and pairs it with its own data class.
 */
package com.dorvovan.zms.common.handles.mx1u;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u19410gTopDeviceData;

public class Mx1u19410gTopDeviceHandle extends MxKDeviceHandle{

	static final long serialVersionUID = -7381113980206200703L;
	
	public Mx1u19410gTopDeviceHandle(){
		this(null, 0, 0);
	}
	
	/**
	 * The type string given to MxKDeviceHandle here differs from the plain variant's, so the two
	 * variants are told apart by that value as well as by class.
	 */
	public Mx1u19410gTopDeviceHandle(RegionHandle parentHandle, int groupId, int deviceId) {
		super("Mx1u19410gTop_Device",parentHandle, groupId, deviceId);
	}
	
	public Mx1u19410gTopDeviceHandle(Mx1u19410gTopDeviceHandle handle){
		super(handle);
	}
	
	public Object clone(){
		return new Mx1u19410gTopDeviceHandle(this);
	}
	
	/**
	 * A new data object is built from this handle on every call.
	 */
	public CSDeviceData createData(){
		return new CSMx1u19410gTopDeviceData(this);
	}
}
