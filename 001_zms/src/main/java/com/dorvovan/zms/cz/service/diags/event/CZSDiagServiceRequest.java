/*
 * Request object that carries data for the diagnostic service, plus a polling interval, optional
 * poll subscriber data and an optional lease id. Each of the three constructors sets a different
 * subset: data and interval only, a lease id only, or everything, with the lease id taken from a
 * lease renewer. The accessors expose these values, and the topic name and subscriber are read
 * through the subscriber data.
 */
package com.dorvovan.zms.cz.service.diags.event;

import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSPollSubscriberData;

import java.util.Vector;

/**
 * CZSDiagServiceRequest Class  
 */

public class CZSDiagServiceRequest extends CZSServiceRequest {

   
    /**
     * Constructor for CZSDiagServiceRequest.
     * @param data
     * @param pollingInterval
     */
    public CZSDiagServiceRequest(Vector data, 
                                int pollingInterval) {
        super(data);
        this.pollingInterval = pollingInterval;
        this.subscriberData = null;
        this.leaseId = null;
    }

    /**
     * Calls the no-argument super constructor, so no data is set. The interval stays 0 and the
     * subscriber data stays null from the field initializers.
     */
    public CZSDiagServiceRequest(LeaseId id) {
        this.leaseId = id;
    }
    
    public CZSDiagServiceRequest(Vector data, 
                                int pollingInterval, 
                                CZSPollSubscriberData subscriberData,
                                CZFWLeaseRenewer leaseRenewer) {
                                    
        super(data);
        this.pollingInterval = pollingInterval;
        this.subscriberData = subscriberData;
        // Without a renewer, the lease id keeps its null initializer.
        if (leaseRenewer != null) {
            this.leaseId = leaseRenewer.getLeaseId();
        }
    }


    public int getPollingInterval() {
        return pollingInterval;
    }

    public CZSPollSubscriberData getSubscriberData() {
        return subscriberData;
    }
    
    public String getTopicName() {
        // Requests built without subscriber data return a null topic name and a null subscriber
        // instead of failing.
        if (subscriberData == null) {
            return null;
        }
        return subscriberData.getTopicName();
    }
    
    public EventSubscriber getSubscriber() {
        if (subscriberData == null) {
            return null;
        }
        return subscriberData.getSubscriber();
    }

    public LeaseId getLeaseId() {
        return leaseId;
    }

    public String toString() {
        return new String("\npolling Interval = " + getPollingInterval() + "\n" + 
                        "leaseId = " + getLeaseId());
    }

    /*
     * Data members
     */
    private int pollingInterval = 0;
    private CZSPollSubscriberData subscriberData = null;
    private LeaseId leaseId = null;
}
