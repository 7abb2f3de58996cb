/*
 * Home interface through which clients create OSS session bean references.
 */
package com.dorvovan.zms.oss.OssBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface OSSHome extends EJBHome {


public OSS create() throws CreateException,RemoteException ; 



}
