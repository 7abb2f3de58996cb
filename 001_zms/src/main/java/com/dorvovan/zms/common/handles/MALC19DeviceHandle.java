package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMALC19DeviceData;

/** MALC19DeviceHandle is the handle corresponding to the MALC19Device entity. */
public class MALC19DeviceHandle extends MALCDeviceHandle {

	public MALC19DeviceHandle() {
		// Creates a device handle with no parent region, group 0 and device ID 0.
		this(null, 0, 0);
	}

	/**
	 * Constructor for MALC19DeviceHandle.
	 * @param parent Parent RegionHandle.
	 * @param groupId Group ID.
	 * @param malc19DeviceId MALC19 Device ID.	 
	 */
	public MALC19DeviceHandle(RegionHandle parent, int groupId, int malc19DeviceId) {
		// "MALC19_Device" contains "Device", so a walk in LogicalHandle.getLevel stops at this
		// handle.
		super("MALC19_Device", groupId, malc19DeviceId, parent);
	}

	public MALC19DeviceHandle(MALC19DeviceHandle handle) {
		super(handle);
	}
	@Override
	public Object clone() {
		return new MALC19DeviceHandle(this);
	}
	
	
	/**
	 * Only the parent is replaced here; device handles keep no level that needs recomputing.
	 */
	public void setParentHandle(RegionHandle parent){
		this.parent = parent;
	}

	/**
	 * Each call returns a new CSMALC19DeviceData built from this handle.
	 */
	public CSDeviceData createData() {
		return new CSMALC19DeviceData(this);
	}

	static final long serialVersionUID = 5045051790917833996L;
}
