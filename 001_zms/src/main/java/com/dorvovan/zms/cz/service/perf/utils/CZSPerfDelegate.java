package com.dorvovan.zms.cz.service.perf.utils;

import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.utils.CZSBaseDelegate;

/**
 * A base class to handle performance delegates.  Note that no data is
 * stored here, it is up to the subclass to implement that functionality 
 * as is necessary.
 */
public abstract class CZSPerfDelegate extends CZSBaseDelegate
{
    public CZSPerfDelegate()
    {
    }


    public CZSPerfDelegate(CZSPerfDelegate that)
    {
        super(that);
    }

    /**
     * Fires a notification with the response list when the response is valid.
     * On an invalid response, a null notification is fired if the delegate
     * notifies on errors.
     */
    public void update(CZSServiceResponse response)
    {
        
        // requestComplete() runs on both paths, so every answered request is closed even when no
        // notification is sent.
        if(!CZFWServiceResponseValidator.isValid(getParentComponent(), response))
        {
            // Listeners that do not ask for error notifications get nothing on a failed response,
            // only the request completion.
            if(willNotifyOnError())
                fireNotification(null);
            
        }
        else
        {
            fireNotification(response.getList());
        }
               
        requestComplete();
    }
}
