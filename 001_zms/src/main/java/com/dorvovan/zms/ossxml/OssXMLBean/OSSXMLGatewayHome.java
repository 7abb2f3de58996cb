package com.dorvovan.zms.ossxml.OssXMLBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface through which clients obtain a gateway bean instance.
 */
public interface OSSXMLGatewayHome extends EJBHome {
   // Default create method
   OSSXMLGateway create()
      throws CreateException, RemoteException;

} // end of interface
