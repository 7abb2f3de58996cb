/*
 * Represents a database restore operation on one pseudo device, stored as object type
 * "DorvovanLinuxPDevRestoreDb", with the device handle and admin state kept by the superclass. A
 * subclass can supply another type through the protected three-argument constructor. clone goes
 * through the protected copy constructor so the copy keeps this exact class, and createData wraps
 * this handle in its own data class.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevRestoreDbData;

/**
 * System operation handle for restoring the database of a Dorvovan Linux pseudo device.
 */
public class DorvovanLinuxPDevRestoreDbHandle extends PDevSysOperationsHandle {

	public DorvovanLinuxPDevRestoreDbHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public DorvovanLinuxPDevRestoreDbHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevRestoreDb", pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevRestoreDbHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevRestoreDbHandle(DorvovanLinuxPDevRestoreDbHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new DorvovanLinuxPDevRestoreDbHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevRestoreDbData(this);
	}

}
