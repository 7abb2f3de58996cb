/*
 * Represents a configuration-script run on one pseudo device under object type
 * "DorvovanLinuxPDevExecCfgScript", keeping the target device handle and admin state in the
 * superclass. Unlike the backup, restore and upgrade handles here, it has no constructor that
 * takes another object type. clone and createData return objects of this exact kind.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevExecCfgScriptData;

/**
 * System operation handle for running a configuration script on a Dorvovan Linux pseudo device.
 */
public class DorvovanLinuxPDevExecCfgScriptHandle extends PDevSysOperationsHandle {

	public DorvovanLinuxPDevExecCfgScriptHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public DorvovanLinuxPDevExecCfgScriptHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevExecCfgScript", pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevExecCfgScriptHandle(DorvovanLinuxPDevExecCfgScriptHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new DorvovanLinuxPDevExecCfgScriptHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevExecCfgScriptData(this);
	}

}
