/*
 * Remote EJB component interface exposing a single request-response call to clients.
 */
package com.dorvovan.zms.ps.PsBean;

import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Interface for PerformanceService
 */
public interface PerformanceService extends EJBObject, Remote
{
    /**
     * Failures in the remote invocation itself surface as RemoteException.
     */
    CommonResponse sendRequest(CommonRequest request) throws RemoteException;

}
