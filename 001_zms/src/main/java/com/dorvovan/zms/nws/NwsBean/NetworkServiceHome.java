/*
 * Home interface the container uses to create NetworkService remote references, with no arguments.
 */
package com.dorvovan.zms.nws.NwsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NetworkServiceHome extends EJBHome {
	NetworkService create() throws RemoteException, CreateException;
}
