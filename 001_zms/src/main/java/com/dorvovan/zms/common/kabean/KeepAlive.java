package com.dorvovan.zms.common.kabean;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the keep-alive bean; every business method must declare RemoteException for
 * network failures.
 */
public interface KeepAlive extends EJBObject, Remote {
    /**
     * This method gives a semi-human semantics to a suscess method invocation
     */
    public String hello (String name)
                               throws RemoteException;
}
