/*
 * Declares the remote EJB view of a configuration service, where generic add, delete, get, list,
 * modify and perform calls each take a BaseRequest and return a BaseResponse, and every method may
 * throw RemoteException.
 */
package com.dorvovan.zms.cs.CsBean;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ConfigService extends EJBObject, Remote {
    /**
     * Returns a long transaction id of the same type that commitTransaction, rollbackTransaction
     * and the txId overloads accept.
     */
    public long beginTransaction() throws RemoteException;
    public void commitTransaction(long txId) throws RemoteException;
    public void rollbackTransaction(long txId) throws RemoteException;

    public BaseResponse add(BaseRequest request) throws RemoteException;
    public BaseResponse add(BaseRequest request, long txId) throws RemoteException;

    public BaseResponse delete(BaseRequest request) throws RemoteException;
    public BaseResponse delete(BaseRequest request, long txId) throws RemoteException;

    public BaseResponse get(BaseRequest request) throws RemoteException;
    public BaseResponse get(BaseRequest request, long txId) throws RemoteException;

    public BaseResponse list(BaseRequest request) throws RemoteException;
    public BaseResponse list(BaseRequest request, long txId) throws RemoteException;

    public BaseResponse modify(BaseRequest request) throws RemoteException;
    public BaseResponse modify(BaseRequest request, long txId) throws RemoteException;

    /**
     * Unlike the other operations, perform has no overload taking a transaction id.
     */
    public BaseResponse perform(BaseRequest request) throws RemoteException;
}
