/*
 * Represents an activate-software operation bound to one pseudo device handle and an admin state,
 * under the fixed object type "DorvovanLinuxPDevActivateSw". clone copies through the protected
 * copy constructor, so copies keep this exact class. createData pairs the handle with its matching
 * data object.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSDorvovanLinuxPDevActivateSwData;

/**
 * System operation handle for activating software on a Dorvovan Linux pseudo device.
 */
public class DorvovanLinuxPDevActivateSwHandle extends PDevSysOperationsHandle {

	public DorvovanLinuxPDevActivateSwHandle() {
		this((PseudoDeviceHandle) null, 0);
	}

	public DorvovanLinuxPDevActivateSwHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("DorvovanLinuxPDevActivateSw", pDevHandle, adminState);
	}

	protected DorvovanLinuxPDevActivateSwHandle(DorvovanLinuxPDevActivateSwHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new DorvovanLinuxPDevActivateSwHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSDorvovanLinuxPDevActivateSwData(this);
	}

}
