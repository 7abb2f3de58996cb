/*
 * Device handle under a region whose object type is chosen by the caller, "FmOnly_Device" by
 * default. Besides copying, it supplies the matching client-side data object through createData.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSFmOnlyDeviceData;

public class FmOnlyDeviceHandle extends DeviceHandle {
	static final long serialVersionUID = -2010540417375806158L;

	public FmOnlyDeviceHandle() {
		this("FmOnly_Device", null, 0, 0);
	}
	
	public FmOnlyDeviceHandle(String zmsObjType, RegionHandle parent, int groupId, int id) {
		super(zmsObjType, groupId, id, parent);
	}
	
	public FmOnlyDeviceHandle(FmOnlyDeviceHandle h) {
		super(h);
	}
	
	public void setParentHandle(RegionHandle parent) {
		// Only the parent field changes here; no level is recomputed.
		this.parent = parent;
	}
	
	public Object clone() {
		return new FmOnlyDeviceHandle(this);
	}
	
	 public CSDeviceData createData() {
	 	// Each call builds a new CSFmOnlyDeviceData from this handle.
	 	return new CSFmOnlyDeviceData(this);
	 }   
}
