package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevFileDnldData;

/**
 * File download operation for a Dorvovan Linux pseudo device; also the base of the software download
 * handle.
 */
public class DorvovanLinuxPDevFileDnldHandle extends PDevSysOperationsHandle {

	public DorvovanLinuxPDevFileDnldHandle() {
		// The cast picks the public two-argument constructor; the parent is null and the admin
		// state zero.
		this((PseudoDeviceHandle) null, 0);
	}
    
	public DorvovanLinuxPDevFileDnldHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevFileDnld", pDevHandle, adminState);
	}

	/**
	 * Used by DorvovanLinuxPDevSwDnldHandle to keep this layout under its own object type.
	 */
	protected DorvovanLinuxPDevFileDnldHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevFileDnldHandle(DorvovanLinuxPDevFileDnldHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new DorvovanLinuxPDevFileDnldHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevFileDnldData(this);
	}

}
