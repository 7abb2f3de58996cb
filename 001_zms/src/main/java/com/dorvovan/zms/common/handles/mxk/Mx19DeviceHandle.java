/*
 * Builds the handle for a device with the fixed type string "Mx19_Device", placed under a
 * RegionHandle. It clones through its copy constructor, and createData turns the handle into a
 * CSMx19DeviceData.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx19DeviceData;

public class Mx19DeviceHandle extends MxKDeviceHandle {
	
	static final long serialVersionUID = -7383824980206200703L;

	public Mx19DeviceHandle() {
		// The no-argument form gives an unattached handle: a null parent, with group and device
		// ids of zero.
		this(null, 0, 0);
	}

	public Mx19DeviceHandle(RegionHandle parentHandle, int groupId,
			int deviceId) {
		super("Mx19_Device", parentHandle, groupId, deviceId);
	}

	public Mx19DeviceHandle(Mx19DeviceHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx19DeviceHandle(this);
	}

	@Override
	public CSDeviceData createData() {
		// The new data object receives this handle, so the data is built from the handle's current
		// parent and ids.
		return new CSMx19DeviceData(this);
	}
}
