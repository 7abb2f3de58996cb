/*
 * Represents an upgrade operation on one pseudo device under object type
 * "DorvovanLinuxPDevUpgrade", with the device handle and admin state passed to the superclass. The
 * protected three-argument constructor lets a subclass pick another object type. clone and
 * createData return objects of this exact class and of its matching data class.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevUpgradeData;

/**
 * System operation handle for upgrading a Dorvovan Linux pseudo device.
 */
public class DorvovanLinuxPDevUpgradeHandle extends PDevSysOperationsHandle {

	public DorvovanLinuxPDevUpgradeHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public DorvovanLinuxPDevUpgradeHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevUpgrade", pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevUpgradeHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevUpgradeHandle(DorvovanLinuxPDevUpgradeHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new DorvovanLinuxPDevUpgradeHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevUpgradeData(this);
	}

}
