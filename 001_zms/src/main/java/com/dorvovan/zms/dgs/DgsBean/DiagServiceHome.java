/*
 * EJB home interface whose create() gives clients a DiagService remote reference.
 */
package com.dorvovan.zms.dgs.DgsBean;

import javax.ejb.EJBHome;

public interface DiagServiceHome extends EJBHome {
    public DiagService create() throws java.rmi.RemoteException, javax.ejb.CreateException;
}
