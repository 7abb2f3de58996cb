/*
 * Represents a database backup operation on one pseudo device, with object type
 * "DorvovanLinuxPDevBackupDb" unless a subclass passes its own. The target device and admin state
 * are handed to the superclass. clone rebuilds this same class through the copy constructor, and
 * createData hands this handle to its data object.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevBackupDbData;

/**
 * System operation handle for backing up the database of a Dorvovan Linux pseudo device.
 */
public class DorvovanLinuxPDevBackupDbHandle extends PDevSysOperationsHandle {

	public DorvovanLinuxPDevBackupDbHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public DorvovanLinuxPDevBackupDbHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevBackupDb", pDevHandle, adminState);
	}

	/**
	 * Lets a subclass reuse this layout under another object type string.
	 */
	protected DorvovanLinuxPDevBackupDbHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevBackupDbHandle(DorvovanLinuxPDevBackupDbHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new DorvovanLinuxPDevBackupDbHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevBackupDbData(this);
	}

}
