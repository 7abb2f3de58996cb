package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;

/** MALC23DeviceHandle is the handle corresponding to the MALC23Device entity. */
public class MALC23DeviceHandle extends MALCDeviceHandle {
	
	public MALC23DeviceHandle() {
		// Creates a device handle with no parent region, group 0 and device ID 0.
		this(null, 0, 0);
	}

	/**
	 * Constructor for MALC23DeviceHandle.
	 * @param parent Parent RegionHandle.
	 * @param groupId Group ID.
	 * @param malc23DeviceId MALC23 Device ID.	 
	 */
	public MALC23DeviceHandle(RegionHandle parent, int groupId, int malc23DeviceId) {
		// "MALC23_Device" contains "Device", so a walk in LogicalHandle.getLevel stops at this
		// handle.
		super("MALC23_Device", groupId, malc23DeviceId, parent);
	}

	public MALC23DeviceHandle(MALC23DeviceHandle handle) {
		super(handle);
	}
	@Override
	public Object clone() {
		return new MALC23DeviceHandle(this);
	}
	
	
	/**
	 * Only the parent is replaced here; device handles keep no level that needs recomputing.
	 */
	public void setParentHandle(RegionHandle parent){
		this.parent = parent;
	}

	/**
	 * Each call returns a new CSMALC23DeviceData built from this handle.
	 */
	public CSDeviceData createData() {
		return new CSMALC23DeviceData(this);
	}

	static final long serialVersionUID = -7383824981834851871L;
}
