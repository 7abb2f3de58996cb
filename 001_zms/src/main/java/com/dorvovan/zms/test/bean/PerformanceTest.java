package com.dorvovan.zms.test.bean;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.test.data.PerformanceVars;

/**
 * Remote interface of the performance test session bean. Clients obtain it through
 * PerformanceTestHome.create().
 */
public interface PerformanceTest extends javax.ejb.EJBObject, java.rmi.Remote {
	/**
	 * Used to trigger a Full Update of the ZMS CS with respect to a given
	 * Device.  <b>It is for performance testing purposes.</b>
	 * 
	 * @param data an instance of CSDeviceData specifying the device that
	 *               will be fully updated.
	 * @param filename must not be null, otherwise the request is rejected
	 * @return success/failure and error name
	 */
	OperationStatus cssFullUpdate(
		com.dorvovan.zms.cs.CsData.CSDeviceData data,
		String filename)
		throws java.rmi.RemoteException;
        
        /**
	 * Returns the performance test variables.  <b>It is for 
         * performance testing purposes.</b>
	 * 
	 * @return value object containing test results
	 */
	PerformanceVars getPerformanceTestVars()
		throws java.rmi.RemoteException;    
}
