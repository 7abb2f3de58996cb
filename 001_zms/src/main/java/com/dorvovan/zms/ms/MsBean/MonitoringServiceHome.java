package com.dorvovan.zms.ms.MsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface, looked up in JNDI as "MonitoringService". Its no-argument create() pairs with
 * ejbCreate() in the bean.
 */
public interface MonitoringServiceHome extends EJBHome {

    /** Create a monitoring service bean.
     * @exception CreateException an attempt to create a MonitoringService bean
     * has failed
     * @exception RemoteException a communication failure between a MonitoringService
     * bean and its host application server
     */
    public MonitoringService create() throws RemoteException, CreateException;
}
