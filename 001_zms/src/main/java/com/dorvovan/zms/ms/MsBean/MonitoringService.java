package com.dorvovan.zms.ms.MsBean;

import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the monitoring session bean, obtained through
 * MonitoringServiceHome.create(). In the bean, caught exceptions become a FAILURE status on the
 * returned CommonResponse, so callers should check the overall status rather than rely on an
 * exception.
 */
public interface MonitoringService extends EJBObject, Remote {

    /**
     * Send a poll request.
     * @param request object containing the parameters for the request.
     * @return CommonResponse object containing the status of the execution.
     */
    public CommonResponse sendRequest(CommonRequest request) throws RemoteException;
    
    /**
     * Gets one or more objects along with their attributes.
     * @param request specifies the objects to be fetched, attributes to be
     *  fetched, data to be stored, and bulk data dir to be created.
     * @return CommonResponse contains the objects and their attributes as well as
     *  error codes too.
     */
    public CommonResponse get(CommonRequest request)
      throws java.rmi.RemoteException;    

    /**
     * Get the list of attributes for one or more objects.
     * @param request specifies the objects.
     * @return CommonResponse contains the object attributes names as well as
     *  error codes too.
     */
    public CommonResponse list(CommonRequest request)
      throws java.rmi.RemoteException;    
     
    /**
     * Refresh object status.
     * @param request contains ony the handle of the objects.
     * @return CommonResponse contains the objects and their attributes as well as
     *  error codes too.
     */
    public CommonResponse refresh(CommonRequest request)
      throws java.rmi.RemoteException;    
 
}
