package com.dorvovan.zms.nws.NwsMessage;

import com.dorvovan.zms.ads.AdsData.SessionData;

/**
 * NWS request used for polling. In addition to the NWSRequest information it carries a request name and a polling
 * interval.
 */
public class NWSPollRequest extends NWSRequest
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
     * @param pollInt
     *            Polling interval
     * @param name
     *            Request name
     */
    public NWSPollRequest(byte reqType, SessionData sessionInfo, NWSDeviceInfo devInfo, int pollInt, String name)
    {
	// The request type is passed on to NWSRequest.
	super(reqType, sessionInfo, devInfo);

	this.reqName = name;
	this.pollInterval = pollInt;
    }

    /**
     * Set name of the request
     * 
     * @param name
     *            String name
     */
    public void setReqName(String name)
    {
	this.reqName = name;
    }

    /**
     * Get name of the request
     * 
     * @return String name
     */
    public String getReqName()
    {
	return this.reqName;
    }
    
    /**
     * Set Poll Interval
     * 
     * @param interval
     *            polling interval
     */
    public void setPollInterval(int interval)
    {
	this.pollInterval = interval;
    }

    /**
     * Get PollInterval
     * 
     * @return PollInterval
     */
	public int getPollInterval()
	{
	return this.pollInterval;
	}

    String reqName = null;
    /**
     * Polling interval is 5 unless the constructor or setPollInterval changes it.
     */
    int pollInterval = 5;

    static final long serialVersionUID = -6084886392967050329L;
}
