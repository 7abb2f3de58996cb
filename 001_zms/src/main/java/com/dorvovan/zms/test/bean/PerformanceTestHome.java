package com.dorvovan.zms.test.bean;

/**
 * Home interface. create() returns the remote PerformanceTest.
 */
public interface PerformanceTestHome extends javax.ejb.EJBHome {
    /**
     * Creates an instance of the PerformanceTest Service.  
     * 
     * @return an instance of PerformanceTest
     */
    PerformanceTest create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
