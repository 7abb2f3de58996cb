/*
 * Represents a database backup operation on one pseudo device, typed "SlmsPDevBackupDb" by
 * default; SlmsPseudoDeviceHandle creates it with admin state 0. The protected constructor that
 * takes an object type lets a subclass rename it. clone and createData return this class and its
 * own data class.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevBackupDbData;

public class SlmsPDevBackupDbHandle extends PDevSysOperationsHandle {

	public SlmsPDevBackupDbHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public SlmsPDevBackupDbHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("SlmsPDevBackupDb", pDevHandle, adminState);
	}

	protected SlmsPDevBackupDbHandle(String zmsObjType, PseudoDeviceHandle pDevHandle, int adminState) {
		super(zmsObjType, pDevHandle, adminState);
	}

	protected SlmsPDevBackupDbHandle(SlmsPDevBackupDbHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new SlmsPDevBackupDbHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSSlmsPDevBackupDbData(this);
	}

}
