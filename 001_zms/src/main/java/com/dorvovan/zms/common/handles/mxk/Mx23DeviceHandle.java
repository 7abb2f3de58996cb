/*
 * Builds the handle for a device with the fixed type string "Mx23_Device", placed under a
 * RegionHandle. It clones through its copy constructor, and createData pairs it with a
 * CSMx23DeviceData.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx23DeviceData;

public class Mx23DeviceHandle extends MxKDeviceHandle {
	
	static final long serialVersionUID = -7383824980206200703L;

	public Mx23DeviceHandle() {
		this(null, 0, 0);
	}

	public Mx23DeviceHandle(RegionHandle parentHandle, int groupId,
			int deviceId) {
		super("Mx23_Device", parentHandle, groupId, deviceId);
	}

	public Mx23DeviceHandle(Mx23DeviceHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx23DeviceHandle(this);
	}

	@Override
	public CSDeviceData createData() {
		// Each call returns a new data object made from this handle; nothing is cached between
		// calls.
		return new CSMx23DeviceData(this);
	}
}
