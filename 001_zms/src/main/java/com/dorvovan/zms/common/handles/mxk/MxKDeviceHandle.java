/*
 * Serves as the base for device handles here, on top of MALCDeviceHandle, and adds a setter that
 * reattaches the device to a region.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;

public abstract class MxKDeviceHandle extends MALCDeviceHandle {

	
	protected MxKDeviceHandle(String objectType, RegionHandle parentHandle,
			int groupId, int MalcMXKDeviceId) {
		// Reorders the arguments: subclasses pass the parent before the ids, but the superclass
		// takes the ids first and the parent last.
		super(objectType, groupId, MalcMXKDeviceId, parentHandle);
	}
	
	public MxKDeviceHandle(MxKDeviceHandle handle) {
		super(handle);
	}

	/*================================================================
	 * getter/setter
	 ================================================================*/
	public void setParentHandle(RegionHandle handle){
		// Only the parent field changes; unlike the card setters in this package, no setLevel call
		// follows.
		this.parent = handle;
	}
	
}
