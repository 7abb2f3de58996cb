/*
 * Software download is modelled as a file download: it passes object type "SlmsPDevSwDnld" to the
 * parent's protected constructor. It overrides clone and createData so that copies and data
 * objects match this subclass, not SlmsPDevFileDnldHandle.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSlmsPDevSwDnldData;

public class SlmsPDevSwDnldHandle extends SlmsPDevFileDnldHandle {

	public SlmsPDevSwDnldHandle() {
		this((PseudoDeviceHandle) null, 0);
	}
    
	public SlmsPDevSwDnldHandle(PseudoDeviceHandle pDevHandle, int adminState) {
		super("SlmsPDevSwDnld", pDevHandle, adminState);
	}

	protected SlmsPDevSwDnldHandle(SlmsPDevSwDnldHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new SlmsPDevSwDnldHandle(this);
	}

	@Override
	public CSEntityData createData() {
		return new CSSlmsPDevSwDnldData(this);
	}

}
