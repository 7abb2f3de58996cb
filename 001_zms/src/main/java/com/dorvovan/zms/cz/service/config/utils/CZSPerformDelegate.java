/*
 * Sends a typed perform request for one or many objects to the config service and passes this
 * delegate as the receiver of the reply. An empty input is answered at once with an empty Vector
 * and sends nothing.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

public class CZSPerformDelegate extends CZSConfigDelegate
{

    public CZSPerformDelegate()
    {
    }

    /**
     * A null object becomes an empty Vector, so nothing is sent.
     */
    public void perform(byte requestType, Object objToPerform)
    {
        Vector v = new Vector(1);
        if(objToPerform != null)
            v.add(objToPerform);
        perform(requestType, v);
    }

    public void perform(byte requestType, Vector vecToPerform)
    {
        if(vecToPerform.isEmpty())
        {
            fireNotification(new Vector());
        } else
        {
            requestMade();
            CZSServiceRequest request = new CZSServiceRequest(vecToPerform);
            request.setExitOnFailure(exitOnFailure);
            CZSConfigService.instance().perform(requestType, request, this);
        }
    }
}
