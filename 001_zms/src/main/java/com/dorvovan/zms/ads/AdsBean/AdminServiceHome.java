/*
 * Home interface through which clients obtain AdminService remote instances by calling create().
 */
package com.dorvovan.zms.ads.AdsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AdminServiceHome extends EJBHome {

	public AdminService create() throws CreateException, RemoteException;
}
