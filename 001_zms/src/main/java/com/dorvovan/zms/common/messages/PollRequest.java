package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.leases.LeaseId;

/**
 * A poll Request object. It carries the lease ID, the name
 * of the requester and the poll interval.
 */
public class PollRequest extends CommonRequest
{
    /**
     * Constructs a Request object.
     *
     */
    protected PollRequest()
    {
        super();
    }

    /**
     * Constructs a Request object.
     *
     * @param reqType - The request type
     * @param sessionInfo - The session information
     * @param pollInt - The poll interval
     * @param name - The requester name
     */
    public PollRequest(byte reqType, SessionData sessionInfo, int pollInt, String name)
    {
        super(reqType, sessionInfo);
    	// This form carries a poll interval but no lease; the lease ID stays null.
    	leaseId = null;
		reqName = name;
        pollInterval = pollInt;
    }

    /**
     * Constructs a Request object.
     *
     * @param reqType - The request type
     * @param sessionInfo - The session information
     * @param leaseId - The lease ID
     * @param name - The requester name
     */
    public PollRequest(byte reqType, SessionData sessionInfo,
                       LeaseId leaseId,  String name)
    {
        super(reqType, sessionInfo);
    	this.leaseId = leaseId;
		reqName = name;
        // When a lease ID is given, the poll interval falls back to 5.
        pollInterval = 5;
    }

    /**
     * Constructs a Request object.
     *
     * @param reqType - The request type
     * @param sessionInfo - The session information
     * @param leaseId - The lease ID
     */
    public PollRequest(byte reqType, SessionData sessionInfo,
                       LeaseId leaseId)
    {
        super(reqType, sessionInfo);
    	this.leaseId = leaseId;
        // The requester name stays null in this form.
        pollInterval = 5;
    }

    /**
     * constructor that takes a reference to the object
     * to copy.
     *
     * @param req The request to copy
     */
    public PollRequest(PollRequest req)
    {
        // The lease ID is cloned so the copy never shares it with the source; the name is copied
        // as a reference and the interval by value.
        super(req);
        LeaseId lid = req.getLeaseId();
        if (lid != null) {
            this.leaseId = (LeaseId)lid.clone();
        } else {
            this.leaseId = null;
        }
        this.reqName = req.getReqName();
        this.pollInterval = req.getPollInterval();
    }

    /**
     * This method sets the Requesting Service Name
     * that is responsible for making the request.
     *
     * @param name - The name of the Service
     */
    public void setReqName(String name)
    {
        this.reqName = name;
    }

    /**
     * This method gets the Requesting Service Name
     * that is responsible for making the request.
     *
     * @return String - The name of the Service
     */
    public String getReqName()
    {
        return this.reqName;
    }

    /**
     * This method sets the Poll interval
     *
     * @param interval
     */
    public void setPollInterval(int interval)
    {
        this.pollInterval = interval;
    }

    /**
     * This method gets the Poll interval
     *
     * @return int
     */
    public int getPollInterval()
    {
        return this.pollInterval;
    }

    /**
     * Set the leaseId
     */
    public void setLeaseId(LeaseId leaseId)
    {
        this.leaseId = leaseId;
    }

    /**
     * Get the leaseId
     */
    public LeaseId getLeaseId()
    {
        return this.leaseId;
    }

    /*
     * Clone the object. This method creates a new
     * reference to the copy of this Request.
     *
     */
    public Object clone()
    {
        return new PollRequest(this);
    }

    public void finalize() throws Throwable
    {
        super.finalize();
        // Drops the references after the parent finalizer has run.
        leaseId = null;
        reqName = null;
    }

    LeaseId leaseId = null;
    String reqName = null;
    /**
     * 5 is the default interval used whenever no interval is passed in.
     */
    int pollInterval = 5;

    static final long serialVersionUID = -650412068176524401L;

} // end PollRequest
