/*
 * EJB home interface; clients call create to get a DumpRestoreService remote, then call perform on
 * it.
 */
package com.dorvovan.zms.dr.DrBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DumpRestoreServiceHome extends EJBHome
{
    public DumpRestoreService create() throws CreateException, RemoteException;
}
