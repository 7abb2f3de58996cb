package com.dorvovan.zms.fm.fs.FsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**The home interface for FaultServiceBean */
public interface FaultServiceHome extends EJBHome {
    /**Creates a FaultServiceBean bean.*/
    FaultService create() throws CreateException, RemoteException;
}
