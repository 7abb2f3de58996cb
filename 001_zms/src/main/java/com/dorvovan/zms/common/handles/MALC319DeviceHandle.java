package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC319DeviceData;

/** MALC319DeviceHandle is the handle corresponding to the MALC319Device entity. */
public class MALC319DeviceHandle extends MALCDeviceHandle {

	public MALC319DeviceHandle() {
		// Creates a device handle with no parent region, group 0 and device ID 0.
		this(null, 0, 0);
	}
	/**
	 * Constructor for MALC319DeviceHandle.
	 * @param parent Parent RegionHandle.
	 * @param groupId Group ID.
	 * @param malc319DeviceId MALC319Device ID.
	 */
	public MALC319DeviceHandle(RegionHandle parent, int groupId, int malc319DeviceId) {
		// "MALC319_Device" contains "Device", so a walk in LogicalHandle.getLevel stops at this
		// handle.
		super("MALC319_Device", groupId, malc319DeviceId, parent);
	}

	public MALC319DeviceHandle(MALC319DeviceHandle handle) {
		super(handle);
	}
	@Override
	public Object clone() {
		return new MALC319DeviceHandle(this);
	}
	
	
	/**
	 * Only the parent is replaced here; device handles keep no level that needs recomputing.
	 */
	public void setParentHandle(RegionHandle parent){
		this.parent = parent;
	}

	/**
	 * Each call returns a new CSMALC319DeviceData built from this handle.
	 */
	public CSDeviceData createData() {
		return new CSMALC319DeviceData(this);
	}


	static final long serialVersionUID = 4244394446735193067L;
}
