/*
 * EJB home interface whose create call gives clients a remote KeepAlive reference.
 */
package com.dorvovan.zms.common.kabean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface KeepAliveHome extends EJBHome {

    /**
     * Creation failures surface as CreateException or RemoteException.
     */
    public KeepAlive create()
                      throws CreateException, RemoteException;
}
