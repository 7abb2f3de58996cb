package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

/**
 * Raptor 50
 */
public class CSRaptor50DeviceBL extends CSRaptorDeviceBL
{
	

	/**
	 * Return the sysObjectID so proper redirection can be performed.
	 */
	protected String getSysObjectID()
	{
		return( ".1.3.6.1.4.1.5504.1.6.13");
	}
	/**
	 * An empty override: no sysObjectID check is made for this device.
	 */
	public void verifySysObjectID( CSDeviceData deviceData, String reqSysObjectID) 
		throws ZMSException
	{
		// do nothing here
	}
}
