/*
 * Home interface that clients use to create ConfigSyncService remote references.
 */
package com.dorvovan.zms.css.CssBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public abstract interface ConfigSyncServiceHome extends EJBHome
{
	/**
	 * Creation failure surfaces as CreateException.
	 */
	public abstract ConfigSyncService create() throws CreateException, RemoteException;
}
