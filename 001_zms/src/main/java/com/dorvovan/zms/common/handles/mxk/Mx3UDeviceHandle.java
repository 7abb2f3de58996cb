/*
 * Builds the handle for a device with the fixed type string "Mx3U_Device", placed under a
 * RegionHandle. It clones through its copy constructor, and createData turns it into a
 * CSMx3UDeviceData.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx3UDeviceData;

public class Mx3UDeviceHandle extends MxKDeviceHandle {
	
	static final long serialVersionUID = -7383824980206200703L;

	public Mx3UDeviceHandle() {
		this(null, 0, 0);
	}

	public Mx3UDeviceHandle(RegionHandle parentHandle, int groupId,
			int deviceId) {
		super("Mx3U_Device", parentHandle, groupId, deviceId);
	}

	/**
	 * Copies another instance through the MxKDeviceHandle copy constructor; clone depends on this
	 * constructor.
	 */
	public Mx3UDeviceHandle(Mx3UDeviceHandle handle) {
		super(handle);
	}
	
	/*================================================================
	 * override methods
	 ================================================================*/
	@Override
	public Object clone() {
		return new Mx3UDeviceHandle(this);
	}

	@Override
	public CSDeviceData createData() {
		return new CSMx3UDeviceData(this);
	}
}
