/*
 * Declares the EJB home interface whose create method yields a remote ConfigService reference.
 */
package com.dorvovan.zms.cs.CsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ConfigServiceHome extends EJBHome {
    public ConfigService create() throws CreateException, java.rmi.RemoteException;
}
