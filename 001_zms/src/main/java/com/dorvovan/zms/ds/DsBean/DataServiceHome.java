/*
 * Remote EJB home that creates DataService instances through its no-argument create method.
 */
package com.dorvovan.zms.ds.DsBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DataServiceHome extends EJBHome {
    DataService create() throws CreateException, RemoteException;
    
}
