/*
 * Builds on the file download handle's protected type-taking constructor, so the target device and
 * admin state are stored the same way as for a file download. clone and createData are overridden
 * so that copies and data objects match this subclass rather than the file download parent.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevSwDnldData;

/**
 * Software download is a file download with object type "DorvovanLinuxPDevSwDnld" and its own data
 * class.
 */
public class DorvovanLinuxPDevSwDnldHandle extends DorvovanLinuxPDevFileDnldHandle {

	public DorvovanLinuxPDevSwDnldHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public DorvovanLinuxPDevSwDnldHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevSwDnld", pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevSwDnldHandle(DorvovanLinuxPDevSwDnldHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new DorvovanLinuxPDevSwDnldHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevSwDnldData(this);
	}

}
