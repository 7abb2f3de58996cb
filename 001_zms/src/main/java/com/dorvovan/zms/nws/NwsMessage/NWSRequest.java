package com.dorvovan.zms.nws.NwsMessage;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.messages.CommonRequest;

/**
 * This class extends the CommonRequest which provides the generic information for all request. Only additional device
 * info is defined here.
 * 
 * @see CommonRequest
 * 
 */
public class NWSRequest extends CommonRequest
{
	/**
	 * Basic constructor
	 * 
	 * @param reqType
	 *            request type of this request
	 * @param sessionInfo
	 *            session data of this request
	 * @param devInfo
	 *            device information of this request
	 */
	public NWSRequest(byte reqType, SessionData sessionInfo, NWSDeviceInfo devInfo)
	{
		// The false flag and the value 10 are fixed for every NWS request; only the type and
		// session vary.
		super(reqType, false, sessionInfo, 10);
		this.devInfo = devInfo;
	}

	/**
	 * Set device info
	 * 
	 * @param devInfo
	 *            device information of this request
	 */
	public void setDeviceInfo(NWSDeviceInfo devInfo)
	{
		this.devInfo = devInfo;
	}

	/**
	 * Get device info
	 * 
	 * @return device information
	 */
	public NWSDeviceInfo getDeviceInfo()
	{
		return this.devInfo;
	}

	/**
	 * May be null when null is passed to the constructor or setter.
	 */
	protected NWSDeviceInfo devInfo = null;

	static final long serialVersionUID = 8355858046701361158L;
}
