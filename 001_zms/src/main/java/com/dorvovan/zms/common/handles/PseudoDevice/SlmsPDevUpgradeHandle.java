/*
 * Represents an upgrade operation on one pseudo device under default object type
 * "SlmsPDevUpgrade", built with admin state 0 by SlmsPseudoDeviceHandle. The protected type-taking
 * constructor leaves room for a subclass. clone and createData each return a fresh object of this
 * class or of its data class.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevUpgradeData;

public class SlmsPDevUpgradeHandle extends PDevSysOperationsHandle {

	public SlmsPDevUpgradeHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public SlmsPDevUpgradeHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("SlmsPDevUpgrade", pDevHandle, adminState);
	}

	protected SlmsPDevUpgradeHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected SlmsPDevUpgradeHandle(SlmsPDevUpgradeHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new SlmsPDevUpgradeHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSSlmsPDevUpgradeData(this);
	}

}
