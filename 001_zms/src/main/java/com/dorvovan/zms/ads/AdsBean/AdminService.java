/*
 * Remote EJB interface for admin operations: each method is a remote call that may throw
 * RemoteException, and all but logout take a generic BaseRequest and return a BaseResponse, so the
 * request contents decide what is acted on.
 */
package com.dorvovan.zms.ads.AdsBean;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;

public interface AdminService	extends javax.ejb.EJBObject{

	public BaseResponse delete(BaseRequest e) throws java.rmi.RemoteException;
	public BaseResponse modify(BaseRequest e) throws java.rmi.RemoteException;
	public BaseResponse authenticate(BaseRequest e) throws java.rmi.RemoteException;
	/**
	 * Unlike the others, this takes the session data directly and returns only a status.
	 */
	public OperationStatus logout(SessionData e) throws java.rmi.RemoteException;
	public BaseResponse add(BaseRequest e) throws java.rmi.RemoteException;
	public BaseResponse get(BaseRequest e) throws java.rmi.RemoteException;
	public BaseResponse authorize(BaseRequest e) throws java.rmi.RemoteException;
	public BaseResponse makeRequest(BaseRequest e) throws java.rmi.RemoteException;
}
