package com.dorvovan.zms.cz.service.base.event;

/**
 * Receives the result of a service request on the Swing event thread.
 */
public interface CZSServiceResponseListener {

    /**
    * Called when a service is done with a response to a request.
    * This will notify the object listening to the service.
    *
    * @param response
    */
    public void update(CZSServiceResponse response);
}
