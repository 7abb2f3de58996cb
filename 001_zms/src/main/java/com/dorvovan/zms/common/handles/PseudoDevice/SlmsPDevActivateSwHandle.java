/*
 * Represents an activate-software operation on one pseudo device under object type
 * "SlmsPDevActivateSw"; SlmsPseudoDeviceHandle creates it with admin state 0. clone rebuilds this
 * exact class through the copy constructor, and createData pairs the handle with its matching data
 * class.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevActivateSwData;

public class SlmsPDevActivateSwHandle extends PDevSysOperationsHandle {

	public SlmsPDevActivateSwHandle() {
		this((PseudoDeviceHandle) null, 0);
	}

	public SlmsPDevActivateSwHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("SlmsPDevActivateSw", pDevHandle, adminState);
	}

	protected SlmsPDevActivateSwHandle(SlmsPDevActivateSwHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new SlmsPDevActivateSwHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSSlmsPDevActivateSwData(this);
	}

}
