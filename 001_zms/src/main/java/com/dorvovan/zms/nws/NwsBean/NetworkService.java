/*
 * Remote EJB interface with one call. The call takes a network-service request, sends it toward a
 * device and returns a CommonResponse with the outcome.
 */
package com.dorvovan.zms.nws.NwsBean;

import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface NetworkService extends EJBObject, Remote
{
	public CommonResponse  sendRequest(NWSRequest request) 
	throws RemoteException;
	
}
