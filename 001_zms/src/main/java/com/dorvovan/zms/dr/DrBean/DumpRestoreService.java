/*
 * Remote EJB interface with a single call, perform, which takes a BaseRequest and returns a
 * BaseResponse; remote failures surface as RemoteException.
 */
package com.dorvovan.zms.dr.DrBean;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DumpRestoreService extends EJBObject, Remote
{
    public BaseResponse perform(BaseRequest request) throws RemoteException;
}
