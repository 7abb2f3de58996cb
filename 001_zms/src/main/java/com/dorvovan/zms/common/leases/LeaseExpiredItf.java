package com.dorvovan.zms.common.leases;

/**
 * Callback notified by the LeaseManager when a lease expires.
 */
public interface LeaseExpiredItf
{
    
    // ************************************************************************
    // Public Methods
    // ************************************************************************
        /**
     * Called when the lease expires.  It is then up to the implementer to free
     * up any resources that are associated with the lease.
     */
    public void handleExpiredLease(Object obj);
    
    
}
