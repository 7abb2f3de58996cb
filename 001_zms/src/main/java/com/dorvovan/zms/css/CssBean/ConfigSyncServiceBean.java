/*
 * Handles configuration sync requests as a session bean whose lifecycle callbacks only write
 * traces. processUpdate accepts only full-sync requests. It takes the device from the first
 * request element and queues it with the TaskExecuter singleton under the device's instance key,
 * then wraps the result in a CommonResponse. Failures are turned into status names and response
 * elements rather than being thrown. Timing for each call is added to a shared performance
 * counter.
 */
package com.dorvovan.zms.css.CssBean;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssMessage.CSSRequest;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSExceptionHandler;
import com.dorvovan.zms.test.data.PerformanceVars;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ConfigSyncServiceBean implements SessionBean {
  /**
   * Always true, so every processUpdate call measures its elapsed time and adds it to
   * PerformanceVars.cssReqTimer.
   */
  private final static boolean PERFTEST = true;
  
  /**************************************************************************
   * ejbActivate: Activate the bean.
   *************************************************************************/
  public void ejbActivate() {
    Debug.trace("ConfigSyncService", 1, "ejbActivate called");
  }

  /**************************************************************************
   * ejbRemove: Remove the bean.
   *************************************************************************/
  public void ejbRemove() {
    Debug.trace("ConfigSyncService", 2, 
        "ejbRemove called");
  }

  /**************************************************************************
   * ejbPassivate: Passivate the bean.
   *************************************************************************/
  public void ejbPassivate() {
    Debug.trace("ConfigSyncService", 1, "ejbPassivate called");
  }

  /**************************************************************************
   * ejbCreate: Create the bean.
   *************************************************************************/
  public void ejbCreate() {
    Debug.trace("ConfigSyncService", 2, 
        "ejbCreate called");
  }

  /**************************************************************************
   * setSessionContext: Set the Session Context for the bean.
   *************************************************************************/
  public void setSessionContext(SessionContext ctx) {
    // The context is not stored, so the bean keeps no per-session state between calls.
    Debug.trace("ConfigSyncService", 3, "setSessionContext called");
  }
  
  /**************************************************************************
   * processUpdate: Queues a full configuration sync for the requested device.
   **************************************************************************/
  public BaseResponse processUpdate(CSSRequest req) throws RemoteException {
    // This outer try turns anything that escapes the body into a FAILURE response named UNKNOWN,
    // so the caller gets a response object instead of an exception.
    try {
      long pre = 0;
      if (PERFTEST) {
        pre = System.currentTimeMillis();
      }
      Debug.trace("ConfigSyncService", 2, 
          "In ConfigSyncServiceBean.processUpdate");
      CommonResponse response = new CommonResponse();
      OperationStatus status = new OperationStatus();
      String details = null;
      // For a null request only the error name is set, and no response element is added.
      if (req == null) {
        status.setErrorName("CSS_INVALID_REQUEST");
      } else {
        try {
          CSDeviceData device = null;
          CSSActiveUpdateData update = null;
          // Only CSS_FULL_UPDATE is handled; any other type throws CSS_UNKNOWN_REQUEST, which the
          // CSSException handler below turns into an error element.
          switch (req.getReqType()) {
            // Full sync request
            case ZMSRequestTypes.CSS_FULL_UPDATE:
              Debug.trace("ConfigSyncService", 3, "CSS---Received full udpate request");
              // The request must carry at least one element; only element 0 is read, and any
              // further elements are ignored.
              if (req.size() < 1) {
                throw new CSSException("CSS_INVALID_REQUEST");
              }
              CommonRequestElement reqElem = req.getCommonRequestElement(0);
              if (reqElem == null) {
                throw new CSSException("CSS_INVALID_REQUEST");
              }
              // If the payload is not a CSDeviceData, this cast throws ClassCastException, which
              // the generic handler reports as COMMON_UNKNOWN.
              device = (CSDeviceData)reqElem.getData();
              if (device == null) {
                throw new CSSException("CSS_NULL_DEVICE_DATA");
              }
              Debug.trace("ConfigSyncService", 3, 
                  "CSSBean received full config sync request for " 
                  + device.getDeviceIP().getCurrentValue());
              
              // Tasks are keyed by the device instance key; the AsyncException handler below
              // reports DUPLICATE_TASK as a sync already running for that device. The return value
              // is how many running syncs this one must wait behind.
              int numToWaitOn = TaskExecuter.getInstance().queueTask
                  (30, 
                   device.getInstanceKey().getCurrentValueAsString(), device);
              // For example, a return of 3 gives "...Waiting for 3 synchronizations to finish."; a
              // return of 0 gives "Synchronization started".
              if (numToWaitOn > 0) {
                details = "Maximum number of synchronizations are already running.  " +
                    "Waiting for " + numToWaitOn + " synchronizations to finish.";
              } else {
                details = "Synchronization started";
              }
              status.setStatus(OperationStatus.SUCCESS);
              status.setErrorName("COMMON_SUCCESS");
              // The device is echoed back in an element with status 1, and the wait message is
              // attached as details.
              CommonResponseElement respElem = new CommonResponseElement();
              respElem.setData(device);
              respElem.setStatus(1);
              respElem.getStatus().addDetails(details);
              response.addCommonResponseElement(respElem);
              if (update != null) {
                CommonResponseElement updateElem = new CommonResponseElement();
                updateElem.setData(update);
                updateElem.setStatus(1);
                response.addCommonResponseElement(updateElem);
              }
              break;
            default:
              throw new CSSException("CSS_UNKNOWN_REQUEST");
          }
        } catch (AsyncException ae) {
          String error = ae.getErrorName();
          CommonRequestElement reqElem = req.getCommonRequestElement(0);
          CSDeviceData dev = (CSDeviceData)reqElem.getData();
          if (error.equals("DUPLICATE_TASK")) {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("CSS_FULL_SYNC_ALREADY_RUNNING");
            status.addDescriptionTag(dev.getNameAndIp());
          } else {
            status.setStatus(OperationStatus.FAILURE);
            status.setErrorName("CSS_ERR_EXECUTING_SYNC");
            status.addDescriptionTag(dev.getNameAndIp());
            status.addDescriptionTag(ae.getErrorDetails());
          }
          // Unlike the success path, this element carries the overall status object itself
          // together with the device.
          CommonResponseElement rspElm = new CommonResponseElement(status, dev);
          response.addCommonResponseElement(rspElm);
        } catch (CSSException e) {
          Debug.trace("ConfigSyncService", 1, "CSS Exception Caught = " + e.getErrorName());
          Debug.katch("ConfigSyncService", e);
          CSSExceptionHandler.handle(e);
          status.setStatus(e);
          status.setErrorName(e.getErrorName());
          CommonResponseElement respElem = new CommonResponseElement();
          respElem.setStatus(2);
          response.addCommonResponseElement(respElem);
        } catch (Exception e) {
          Debug.trace("ConfigSyncService", 1, "Unknown Exception Caught");
          Debug.katch("ConfigSyncService", e);
          status.setErrorName("COMMON_UNKNOWN");
        }
      }
      // The overall status is attached on every path that reaches here, including the null-request
      // path.
      response.setOverallStatus(status);
      // Elapsed wall time in milliseconds: pre 1000 and post 1045 add 45 to the static
      // cssReqTimer, which every call shares.
      if (PERFTEST) {
        long post = System.currentTimeMillis();
        long diff = post-pre;
        Debug.trace("ConfigSyncService", 52, "Time in CSS processUpdate: "+diff);
        PerformanceVars.cssReqTimer += diff;
      }
      if (response == null) {
        throw new Exception();
      } else {
        return response;
      }
    } catch (Exception e) {
      // A fresh response is built, so any elements added before the failure are dropped. The
      // details hold the current date and the request's string form.
      String date = (new Date()).toString();
      StringBuffer buf = new StringBuffer("An unknown error occurred while processing an css.processUpdate request at ");
      buf.append(date).append(".\nRequest=").append(req);
      Debug.trace("ConfigService", 1, buf);
      CommonResponse rsp = new CommonResponse();
      OperationStatus status = rsp.getOverallStatus();
      status.setStatus(OperationStatus.FAILURE);
      status.setErrorName("UNKNOWN");
      status.setDetails(buf);
      return rsp;
    }
  }
  

}
