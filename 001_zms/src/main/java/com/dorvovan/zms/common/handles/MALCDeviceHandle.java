package com.dorvovan.zms.common.handles;

/**
 * MALCDeviceHandle is the handle corresponding to the MALCDevice Entity.
 * 
 */

public abstract class MALCDeviceHandle extends DeviceHandle {
	
	/**
	 * Constructor for MALCDeviceHandle.
	 * @param type Handle type.
	 * @param groupId Group ID.
	 * @param deviceId Device ID.
	 * @param parent Parent RegionHandle.
	 */
	protected MALCDeviceHandle(String type, int groupId, int deviceId, RegionHandle parent){
		// Subclasses supply the concrete type string; the parent is always a region handle.
		super(type, groupId, deviceId, parent);
	}

	public MALCDeviceHandle(MALCDeviceHandle handle) {
		super(handle);
	}

	/**
	 * Only the parent field is changed; group and ID stay as they were.
	 */
	public void setParentHandle(RegionHandle parent){
		this.parent = parent;
	}
	
	static final long serialVersionUID = 817078005146688510L;
}
