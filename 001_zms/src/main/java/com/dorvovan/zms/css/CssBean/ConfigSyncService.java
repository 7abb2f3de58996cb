/*
 * Remote EJB interface through which clients pass a CSSRequest for update processing.
 */
package com.dorvovan.zms.css.CssBean;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.css.CssMessage.CSSRequest;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public abstract interface ConfigSyncService extends EJBObject, Remote
{
	/**
	 * Any remote call can fail with RemoteException.
	 */
	public abstract BaseResponse processUpdate(CSSRequest request) throws RemoteException;
}
