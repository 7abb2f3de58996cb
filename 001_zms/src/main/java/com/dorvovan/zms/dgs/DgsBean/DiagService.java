/*
 * Remote EJB component interface exposing diagnostic control and result calls to clients; each
 * method returns a CommonResponse and, being a remote call, may throw RemoteException.
 */
package com.dorvovan.zms.dgs.DgsBean;

import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DiagService extends EJBObject, Remote {
    /**
     * Result calls: the three polling methods each take a PollRequest, while getResults takes no
     * argument.
     */
    public CommonResponse getResults() throws RemoteException;
    public CommonResponse pollResults( PollRequest r ) throws RemoteException;
    public CommonResponse stopPolling( PollRequest r ) throws RemoteException;
    public CommonResponse renewLease ( PollRequest r ) throws RemoteException;

    /**
     * Configuration, operation and control calls; only updateDiag and startDiag take a
     * CommonRequest.
     */
    public CommonResponse getConfigInfo() throws RemoteException;
    public CommonResponse updateDiag( CommonRequest r ) throws RemoteException;
    public CommonResponse stopDiag( ) throws RemoteException;
    public CommonResponse getOperInfo() throws RemoteException;
    public CommonResponse startDiag( CommonRequest r ) throws RemoteException;
}
