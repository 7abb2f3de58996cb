package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.leases.LeaseId;

/**
 * The "PollResponse" class carries the lease ID
 * granted for a poll request.
 *
 */
public class PollResponse extends CommonResponse
{
    /**
     * Default constructor.
     * The lease can be set later.
     */
    public PollResponse()
    {
        super();
    }

    /**
     * Copy constructor.
     *
     * @param rsp The response to copy
     */
    public PollResponse(PollResponse rsp)
    {
        super(rsp);
		// A null lease in the source leaves this copy's lease null; otherwise the copy gets its
		// own clone.
		LeaseId lease = rsp.getLeaseId();
		if ( lease != null) {
        	leaseId = (LeaseId) lease.clone();
		}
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
     * reference to the copy of this Response.
     *
     */
    public Object clone()
    {
        return new PollResponse(this);
    }


    /**
     * Unlike PollRequest, this finalizer does not call the parent finalizer.
     */
    public void finalize() throws Throwable
    {
        leaseId = null;
    }


    private LeaseId leaseId = null;
    static final long serialVersionUID = -3825009578812035803L;

}
