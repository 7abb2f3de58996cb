/*
 * Represents a file download on one pseudo device under object type "SlmsPDevFileDnld", created
 * with admin state 0 by SlmsPseudoDeviceHandle. It is also the parent of SlmsPDevSwDnldHandle,
 * which calls the protected type-taking constructor to store the same device and admin state under
 * its own object type.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevFileDnldData;

public class SlmsPDevFileDnldHandle extends PDevSysOperationsHandle {

	public SlmsPDevFileDnldHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public SlmsPDevFileDnldHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("SlmsPDevFileDnld", pDevHandle, adminState);
	}

	protected SlmsPDevFileDnldHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected SlmsPDevFileDnldHandle(SlmsPDevFileDnldHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new SlmsPDevFileDnldHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSSlmsPDevFileDnldData(this);
	}

}
