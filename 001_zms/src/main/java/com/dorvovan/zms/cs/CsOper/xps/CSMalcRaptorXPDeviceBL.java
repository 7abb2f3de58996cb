/*
 * Adapts the MALC device logic for this device type by giving a fixed sysObjectID and skipping
 * sysObjectID verification.
 */
package com.dorvovan.zms.cs.CsOper.xps;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsOper.CSMALCDeviceBL;

public class CSMalcRaptorXPDeviceBL extends CSMALCDeviceBL {

	protected String getSysObjectID() {
		return ".1.3.6.1.4.1.5504.1.6.20.1";
	}
	
	/**
	 * Returns at once for any device data or requested ID, so this check never throws
	 * ZMSException.
	 */
	@Override
	public void verifySysObjectID(CSDeviceData deviceData, String reqSysObjectID) throws ZMSException {
		// skip sysObjectID verification for XPs.
		return;
	}

}
