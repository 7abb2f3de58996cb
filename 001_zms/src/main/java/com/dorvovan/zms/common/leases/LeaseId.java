/*
 * Serializable token pairing a numeric lease id with its timeout in milliseconds. LeaseManager
 * creates these tokens and finds leases by the id value, so two tokens with the same id are equal.
 */
package com.dorvovan.zms.common.leases;

import java.io.Serializable;

/**
 * Identifies a lease held by the LeaseManager.
 */
public class LeaseId
    implements Serializable
{

    /**
     * Both constructors overwrite these defaults.
     */
    private Long timeout = new Long(30000);

    private Long leaseId = new Long(0);

    static final long serialVersionUID = 1364360291017724166L;

    protected LeaseId(long id, long timeout) {
        this.timeout = new Long(timeout);
        leaseId = new Long(id);
    }

    protected LeaseId(LeaseId lease) {
        this.timeout = lease.getTimeOut();
        this.leaseId = lease.getId();
    }

    protected Long getId() {
        return leaseId;
    }

    public Long getTimeOut() {
        return timeout;
    }


    /**
     * The timeout is ignored here, so an id of 7 with timeout 1000 equals an id of 7 with timeout
     * 5000.
     */
    public boolean equals(Object that) {
        if(leaseId.longValue() == ((LeaseId)that).getId().longValue()) {
            return(true);
        }
        return(false);
    }

    public Object clone() {
        return(new LeaseId(this));
     }


    /**
     * Returns a String instance that describes this object.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("LeaseId: ").append(leaseId);
        return(buf.toString());
    }
}
