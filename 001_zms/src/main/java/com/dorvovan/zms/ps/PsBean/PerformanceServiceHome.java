/*
 * Home factory from which clients obtain PerformanceService remote references.
 */
package com.dorvovan.zms.ps.PsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for PerformanceService
 */
public interface PerformanceServiceHome extends EJBHome
{
    /**
     * Creation failures surface as CreateException, transport failures as RemoteException.
     */
    public PerformanceService create() throws RemoteException, CreateException;
}
