/*
 * Obtains, renews and removes leases through a LeaseManager found by JNDI lookup and shared by all
 * instances through a static field. Each instance keeps the LeaseExpiredItf callback handed to new
 * leases, and the service name that selects the properties bundle holding the lease timeout. Every
 * public method first looks up the manager if none is held yet.
 */
package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.leases.LeaseExpiredItf;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.leases.LeaseManager;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.common.utils.ZMSUtils;

import java.util.ResourceBundle;

/**
 * Gets, renews and removes leases through the LeaseManager.
 *
 */
public class CommonLeaseMgrOper
{
    public  CommonLeaseMgrOper(LeaseExpiredItf leaseExpiredItf, String service)
    {
        leaseItf = leaseExpiredItf;
        srvc = service;
    }

    /**
     * rsp must be a PollResponse, which receives the new lease ID. The timeout defaults to 3600000
     * ms unless the bundle com.dorvovan.zms.properties.<service> supplies LeaseTimeOut; for
     * service "PS" that is com.dorvovan.zms.properties.PS.
     */
    public void getLease(Object req, CommonResponse rsp)
    {
        Debug.trace("CommonService", 2, "In CommonLeaseMgrOper.getLease()");

        initLeaseManager();
        long timeout = 3600000;  // 1 hr as default

        if (leaseMgr != null) {
            // getBundle throws when the bundle is missing, and parseLong throws on a non-numeric
            // value. Either case is caught, and the default timeout is kept.
            try {
                // Load the properties of the service
                ResourceBundle resBundle = ResourceBundle.getBundle(new StringBuffer().append("com.dorvovan.zms.properties.").append(srvc).toString());
                if (resBundle != null)
                {
                    timeout = Long.parseLong(resBundle.getString("LeaseTimeOut"));
                }
            } catch (Exception ex) {
                Debug.trace("CommonService", 1, "PS.properties NOT FOUND");
            }

            LeaseId leaseId = leaseMgr.getLease( timeout, req, leaseItf );
            ((PollResponse)rsp).setLeaseId( leaseId );
        } else
        {
            // With no manager, no lease is granted, and the response is marked FAILURE with error
            // name PS_NO_LEASE.
            Debug.trace("CommonService", 1, "LeaseManager is null");
            rsp.getOverallStatus().setErrorName( "PS_NO_LEASE" );
            rsp.getOverallStatus().setStatus( OperationStatus.FAILURE );
        }
    }


    /**
     * req must be a PollRequest; the lease is named by its lease ID.
     */
    public void removeLease( CommonRequest req )
    {
        Debug.trace("CommonService", 2, "In CommonLeaseMgrOper.removeLease()");
        initLeaseManager();
        leaseMgr.removeLease( ((PollRequest)req).getLeaseId() );
    }

    public boolean renewLease( CommonRequest req  )
    {
        Debug.trace("CommonService", 2, "In CommonLeaseMgrOper.renewLease()");
        initLeaseManager();
        // Returns whatever the manager reports for renewing the request's lease.
        return leaseMgr.renewLease( ((PollRequest)req).getLeaseId() );
    }

    private void initLeaseManager()
    {
        // A failed lookup leaves the field null, so the next call tries again.
        if ( leaseMgr == null )
        {
            try {
                leaseMgr = (LeaseManager) ZMSUtils.jndiLookup("LocalStartup","LeaseManager");
            } catch ( Exception ex ) {
                Debug.katch("CommonService", ex);
            }
        }
    }

    private LeaseExpiredItf leaseItf = null;
    private String srvc = null;
    /**
     * Static, so one manager reference is shared by every instance, whatever its service.
     */
    private static LeaseManager leaseMgr = null;
}
