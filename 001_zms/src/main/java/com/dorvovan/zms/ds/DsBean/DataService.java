/*
 * Remote EJB business interface for the data service. Callers send a BaseRequest for get, list,
 * count, add, modify, delete, bulk, backup, restore and perform operations and get a BaseResponse
 * back, and each of these is offered with and without a transaction id. For a transaction, a
 * caller takes an id from beginTransaction, passes it to the transId overloads, then ends with a
 * commit or rollback call. A few older overloads take handles, filters or data directly and return
 * one CommonResponseElement.
 */
package com.dorvovan.zms.ds.DsBean;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DataService extends EJBObject, Remote {
	
	/**
	 * DataServiceBean wraps the handle and filter in a GET request and returns the first response
	 * element, or null when there is none.
	 */
	public CommonResponseElement get(BaseHandle csbh, BaseFilter filter) throws RemoteException;
	
    public BaseResponse get(BaseRequest request) throws RemoteException;
    
    /**
     * DataServiceBean treats a transId of 0 as "no transaction" and calls the plain operation, so
     * 0 never names a real transaction.
     */
    public BaseResponse get(BaseRequest request, long transId) throws RemoteException;
    
    /**
     * DataServiceBean ignores both service-type strings and filters only on the handle's type.
     */
    public CommonResponseElement get(BaseHandle csbh, String requestingServiceType, String requestedServiceType) throws RemoteException;
    
    public BaseResponse add(BaseRequest request) throws RemoteException;
    
    public BaseResponse add(BaseRequest request, long transId) throws RemoteException;
    
    /**
     * DataServiceBean always throws RemoteException here, so callers must use add(BaseRequest).
     */
    public CommonResponseElement add(BaseData csbd, String requestingServiceType, String requestedServiceType) throws RemoteException;
    
    /**
     * DataServiceBean always throws RemoteException here, so callers must use delete(BaseRequest).
     */
    public CommonResponseElement delete(BaseHandle csbh) throws RemoteException;
    
    public BaseResponse delete(BaseRequest request) throws RemoteException;
    
    public BaseResponse delete(BaseRequest request, long transId) throws RemoteException;
    
    public BaseResponse list(BaseRequest request) throws RemoteException;
    
    public BaseResponse list(BaseRequest request, long transId) throws RemoteException;
    
    public BaseResponse modify(BaseRequest request) throws RemoteException;
    
    public BaseResponse modify(BaseRequest request, long transId) throws RemoteException;
    
    /**
     * DataServiceBean returns -1 when the count cannot be obtained.
     */
    public int getCount(BaseRequest request) throws RemoteException;
    
    public int getCount(BaseRequest request, long transId) throws RemoteException;

    /**
     * The returned id is what the transId overloads and the commit and rollback methods below
     * expect.
     */
    public long beginTransaction() throws RemoteException;
    
    public OperationStatus commitChanges(long transId) throws RemoteException;
    
    public OperationStatus commitTransaction(long transId) throws RemoteException;
    
    public OperationStatus rollbackChanges(long transId) throws RemoteException;
    
    public OperationStatus rollbackTransaction(long transId) throws RemoteException;
    
    public BaseResponse restore(BaseRequest request) throws RemoteException;

    public BaseResponse restore(BaseRequest request, long transId) throws RemoteException;

    public BaseResponse backup(BaseRequest request) throws RemoteException;
    
    public BaseResponse backup(BaseRequest request, long transId) throws RemoteException;
    
    public BaseResponse bulkModify(BaseRequest request) throws RemoteException;
    
    public BaseResponse bulkModify(BaseRequest request, long transId) throws RemoteException;
    
    public BaseResponse bulkDelete(BaseRequest request) throws RemoteException;

    public BaseResponse bulkDelete(BaseRequest request, long transId) throws RemoteException;
    
    
    public BaseResponse perform(BaseRequest request) throws RemoteException;

    public BaseResponse perform(BaseRequest request, long transId) throws RemoteException;
    

}
