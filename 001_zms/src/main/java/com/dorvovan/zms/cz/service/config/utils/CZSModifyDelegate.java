/*
 * Sends modify requests for one or many objects to the config service and reports the result to
 * notification listeners. An empty request is answered at once with an empty Vector and never
 * reaches the service. Otherwise requestMade is paired with requestComplete in update, which
 * receives the service's response.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSModifyOverwriteItf;

import java.util.Vector;

public class CZSModifyDelegate extends CZSConfigDelegate
{

    public CZSModifyDelegate()
    {
        // The overwrite flag is kept as a short, 1 for true and 0 for false, and stays 0 unless
        // setOverwrite(true) is called.
        overwrite = 0;
    }

    public void modify(Object objToModify)
    {
        Vector v = new Vector(1);
        // A null object gives an empty Vector, so modify(Vector) answers with an empty
        // notification instead of sending a request.
        if(objToModify != null)
            v.add(objToModify);
        modify(v);
    }

    public void setOverwrite(boolean overwrite)
    {
        if(overwrite)
            this.overwrite = 1;
        else
            this.overwrite = 0;
    }

    public void setModifyOverwriteItf(CZSModifyOverwriteItf overwriteItf)
    {
        this.overwriteItf = overwriteItf;
    }

    public void modify(Vector vecToModify)
    {
        if(vecToModify.isEmpty())
        {
            fireNotification(new Vector());
        } else
        {
            requestMade();
            CZSServiceRequest request = new CZSServiceRequest(vecToModify);
            request.setExitOnFailure(exitOnFailure);
            // Both flags are copied into the request as it is built, so changes made to them after
            // this call do not affect the request already sent.
            request.setOverwrite(overwrite);
            CZSConfigService.instance().mod(request, this);
        }
    }

    public void update(CZSServiceResponse response)
    {
        // On a failed check, listeners get null only when notify-on-error is set; on success they
        // get the response list. requestComplete runs on both paths.
        if(!CZFWServiceResponseValidator.isValid(getParentComponent(), response, popupErrors(), overwriteItf))
        {
            if(willNotifyOnError())
                fireNotification(null);
        } else
        {
            fireNotification(response.getList());
        }
        requestComplete();
    }

    private short overwrite;
    private CZSModifyOverwriteItf overwriteItf;
}
