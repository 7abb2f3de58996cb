/*
 * Remote business interface of the OSS session bean, through which clients submit an OSSRequest
 * for either execution path and fetch the ZMS object type names.
 */
package com.dorvovan.zms.oss.OssBean;

import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.ejb.EJBObject;

public interface OSS extends EJBObject, Remote { 


public OSSResponse execute(OSSRequest request)throws RemoteException ; 


public OSSResponse asyncExecute(OSSRequest request)throws RemoteException ; 


public Vector getZMSObjectTypeNames() throws RemoteException;



}
