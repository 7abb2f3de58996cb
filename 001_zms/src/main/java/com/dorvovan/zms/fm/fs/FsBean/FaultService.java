package com.dorvovan.zms.fm.fs.FsBean;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** The extension to permit remote access to the FaultServiceBean.*/
public interface FaultService extends EJBObject {
/** Method to support fs.add requests and fs.add with transactionID requests. */
  public BaseResponse add(BaseRequest request) throws RemoteException;
  /**
   * A transactionID of zero is treated by the bean as no transaction.
   */
  public BaseResponse add(BaseRequest request, long transactionID) throws RemoteException;

/** Method to support fs.delete requests and fs.delete with transactionID requests. */
  public BaseResponse delete(BaseRequest request) throws RemoteException;
  public BaseResponse delete(BaseRequest request, long transactionID) throws RemoteException;

/** Method to support fs.list requests and fs.list with transactionID requests. */
  public BaseResponse list(BaseRequest request) throws RemoteException;
  public BaseResponse list(BaseRequest request, long transactionID) throws RemoteException;

/** Method to support fs.get requests and fs.get with transactionID requests. */
  public BaseResponse get(BaseRequest request) throws RemoteException;
  public BaseResponse get(BaseRequest request, long transactionID) throws RemoteException;

/** Method to support fs.modify requests and fs.modify with transactionID requests. */
  public BaseResponse modify(BaseRequest request) throws RemoteException;
  public BaseResponse modify(BaseRequest request, long transactionID) throws RemoteException;

  /**
   * This call has no transaction id variant and takes the request directly to the varbind lookup.
   */
  public BaseResponse getEnumeratedVarBinds(BaseRequest request) throws RemoteException;

}
