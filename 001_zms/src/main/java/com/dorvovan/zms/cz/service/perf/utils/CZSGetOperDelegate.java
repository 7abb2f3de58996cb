package com.dorvovan.zms.cz.service.perf.utils;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;

import java.util.Vector;

/**
 * This delegate class handles get interface operations status.  This class
 * supports a single object or Vector of objects.
 */
public class CZSGetOperDelegate extends CZSPerfDelegate
{
    public CZSGetOperDelegate()
    {
    }

    public CZSGetOperDelegate(CZSGetOperDelegate that)
    {
        super(that);
    }

    /**
     * Tells the performance service to get the operation status of the input
     * object.  This method just ensures a Vector is passed to the service
     * since the service expects a Vector.
     */
    public void get(Object aPollData)
    {
        // A null input becomes an empty Vector, which reaches the empty-list branch below and
        // fires an empty notification.
        Vector pollData = new Vector(1);
        if (aPollData != null)
            pollData.add(aPollData);
        get(pollData);
    }

    /**
     * Tells the performance service to get the operation status of the 
     * input Vector of objects.  This is the request made to the service 
     * layer which responds via the update method which is supplied by
     * the CZSPerfDelegate class.  If no objects are supplied the service is
     * not called and only a notification is sent.
     */
    public void get(Vector pollData)
    {
        // In database-only mode no request is made and no notification is fired, so a listener
        // waiting on this delegate gets no callback at all.
        if (CZAAppController.IS_DB_ONLY)
        {
            return;
        }

        // A null Vector throws here; an empty one fires an empty notification right away instead
        // of calling the service, so requestMade() is never paired with requestComplete().
        if (pollData.isEmpty())
            fireNotification(new Vector());
        else
        {
            // Must come before the service call so the pending-request state is set before
            // update() can run requestComplete().
            requestMade();
            CZSServiceRequest request = new CZSServiceRequest(pollData);
            CZSPerfService.instance().getOperStatus(request, this);
        }
    }
}
