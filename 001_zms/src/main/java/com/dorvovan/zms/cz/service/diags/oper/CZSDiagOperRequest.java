package com.dorvovan.zms.cz.service.diags.oper;

import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

/**
 * Defines a generic client side request object for sending a request to an NAFTS
 * Diags Service.
 */
public abstract class CZSDiagOperRequest extends CZSServiceOperRequest {

    /**
     * Creates a new <code>CZSDiagOperRequest</code>.
     * 
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener the <code>CZSServiceResponseListener</code>
     * @param type the request type to set on the service request
     */
    public CZSDiagOperRequest(CZSService service, CZSServiceRequest eventObject, CZSServiceResponseListener listener, byte type) {
        // The type is set inside the super(...) argument list because no statement may come before
        // the super call, so the request carries its type before the base constructor sees it.
        super(service, setType(eventObject, type), listener);
    }

    /**
     * Sets the request type on the given <code>CZSServiceRequest</code>.
     * 
     * @return the same <code>CZSServiceRequest</code>
     */
    private static CZSServiceRequest setType(CZSServiceRequest eventObject, byte type) {
        // This changes the caller's request object itself, so any other holder of that object sees
        // the new type too.
        eventObject.setRequestType(type);
        return eventObject;
    }

}
