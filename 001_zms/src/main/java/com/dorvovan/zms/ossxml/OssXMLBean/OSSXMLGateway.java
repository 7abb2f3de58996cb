package com.dorvovan.zms.ossxml.OssXMLBean;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** The Remote interface exposing the ejb methods.
 */
public interface OSSXMLGateway extends EJBObject {

    /**
     * Takes an XML request and the requesting user name and returns the XML response as a string.
     */
    public String processClientRequest (String xmlRequest, String userName) throws RemoteException;

} // end of interface
