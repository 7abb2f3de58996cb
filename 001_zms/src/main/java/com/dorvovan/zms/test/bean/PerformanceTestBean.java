/*
 * Session bean behind the PerformanceTest remote interface. cssFullUpdate rejects a null device or
 * filename, resets PerformanceVars through its static clearAll, asks CSSScheduler for a full
 * update of the device and reports the outcome as an OperationStatus with an error name. The
 * lifecycle methods are empty, and the filename is checked only for null.
 */
package com.dorvovan.zms.test.bean;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssOper.CSSScheduler;
import com.dorvovan.zms.test.data.PerformanceVars;

import java.rmi.RemoteException;

import javax.ejb.SessionContext;

public class PerformanceTestBean
    implements javax.ejb.SessionBean {

    public void ejbActivate() {
    }

    public void ejbRemove() {
    }

    public void ejbPassivate() {
    }

    public void ejbCreate() {
    }

    public void setSessionContext(SessionContext ctx) {}


    /**
     * This method is called by client to trigger a Full Update of the ZMS CS with respect to a given device.
     * @return OperationStatus - success/failure and error name only
     */
    public OperationStatus cssFullUpdate(CSDeviceData data, String filename) throws RemoteException
    {
        Debug.trace("CommonService", 2, "PerformanceTestBean.cssFullUpdate() begin");
	    OperationStatus status = new OperationStatus();
        // Either missing argument fails the request at once with INVALID_REQUEST, without touching
        // PerformanceVars or the scheduler.
        if (data == null || filename == null) {
	        status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("INVALID_REQUEST");
        } else {
            // The reset happens before scheduling, so the values traced just after relate to this
            // update.
            PerformanceVars.clearAll();
           
            try {
                    // 3 = full update
                    CSSScheduler.scheduleUpdate(data, 3);
                    Debug.trace("CommonService", 1, "PerformanceVars: " + PerformanceVars.getVars());
                    status.setStatus(OperationStatus.SUCCESS);
                    status.setErrorName("COMMON_SUCCESS");
            } catch (ZMSException e) {
                Debug.katch("CommonService", e);
                status.setStatus(OperationStatus.FAILURE);
                status.setErrorName(e.getErrorName());
            }
            catch (Exception e) {
                Debug.katch("CommonService", e);
                status.setStatus(OperationStatus.FAILURE);
                status.setErrorName("COMMON_FAILURE");
            }
        }        
        Debug.trace("CommonService", 3, "cssFullUpdate final status = " + status);
        Debug.trace("CommonService", 2, "PerformanceTestBean.cssFullUpdate() end");
        return status;
    }

    public PerformanceVars getPerformanceTestVars() throws RemoteException
    {
        // Builds a new PerformanceVars on each call rather than returning a kept instance.
        return new PerformanceVars();
    }
}
