/*
 * Represents a database restore on one pseudo device with default object type "SlmsPDevRestoreDb";
 * SlmsPseudoDeviceHandle builds it with admin state 0. A subclass may supply another type through
 * the protected three-argument constructor. clone keeps the runtime class by using the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevRestoreDbData;

public class SlmsPDevRestoreDbHandle extends PDevSysOperationsHandle {

	public SlmsPDevRestoreDbHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public SlmsPDevRestoreDbHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("SlmsPDevRestoreDb", pDevHandle, adminState);
	}

	protected SlmsPDevRestoreDbHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected SlmsPDevRestoreDbHandle(SlmsPDevRestoreDbHandle handle) {
		super(handle);
	}

	@Override
    public Object clone() {
		return new SlmsPDevRestoreDbHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSSlmsPDevRestoreDbData(this);
	}

}
