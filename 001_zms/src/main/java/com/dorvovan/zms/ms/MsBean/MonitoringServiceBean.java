package com.dorvovan.zms.ms.MsBean;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonADSOper;
import com.dorvovan.zms.ms.MsOper.MSOper;
import com.dorvovan.zms.ms.MsOper.MSUtil;

import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean behind MonitoringService. It does not implement that interface in Java, so its
 * public business methods must keep the same names and signatures for the container to route
 * remote calls to them. Each one turns caught exceptions into a FAILURE status on a returned
 * response instead of throwing.
 */
public class MonitoringServiceBean implements SessionBean {

    /**
     * Send a poll/stop poll request.
     * @param req object containing the parameters for the request.
     * @return CommonResponse object containing the status of the execution.
     */
    public CommonResponse sendRequest(CommonRequest req) {
        CommonResponse rsp = null;
        OperationStatus status;
        Date date;

        try {
            // The request type is read outside the inner try. If req is null or this call fails,
            // the inner handlers are skipped and the outer catch builds a fresh response with
            // error name UNKNOWN.
            byte reqType = req.getReqType();
            try {
                // Create a response object for this request
                rsp = new CommonResponse();
                // rsp is created before anything that can throw, so the inner catch blocks and the
                // default branch have a response to write status into.
                MSUtil.initMSRsp(req, rsp);

                // Only the start and stop monitoring types are acted on here. Every other request
                // type falls to default and gets MS_INVALID_REQ_TYPE.
                switch (reqType) {
                    case ZMSRequestTypes.MS_START_MONITORING: // Start monitoring a device
                        // Ask ADS if the user is allowed to do this
                        Debug.trace("MonitoringService", 2,
                                "Received request to start monitoring device-" +
                                req.getCommonRequestElement(0).getHandle().getHandleId());
                        // authorize writes its outcome into rsp. Monitoring is enabled only if the
                        // overall status is still SUCCESS afterwards.
                        msToADSOper.authorize(req,rsp);
                        
                        // Only element 0 of the request is used, and any further elements are
                        // ignored. Its data handle must be a DeviceHandle, or the cast throws and
                        // the result is COMMON_FAILURE.
                        if(rsp.getOverallStatus().getStatus()==OperationStatus.SUCCESS) {
                            // Start monitoring for this device
                            MSOper.enableDeviceMonitoring(
                                    (DeviceHandle)
                                    req.getCommonRequestElement(0).getData().getHandle());
                        }
                        // if authorize failed, then rsp was updated to reflect failure
                        break;

                    case ZMSRequestTypes.MS_STOP_MONITORING: // Stop monitoring a device
                        Debug.trace("MonitoringService", 2,
                                "Received request to stop monitoring device-" +
                                req.getCommonRequestElement(0).getHandle().getHandleId());

                        // Ask ADS if the user is allowed to do this
                        msToADSOper.authorize(req,rsp);
                        // Mirrors the start case: authorize first, then disable only if the status
                        // is still SUCCESS.
                        if(rsp.getOverallStatus().getStatus()==OperationStatus.SUCCESS) {
                            // Stop all monitoring activities for this device
                            MSOper.disableDeviceMonitoring(
                                    (DeviceHandle)
                                    req.getCommonRequestElement(0).getData().getHandle());
                        }
                        break;

                    default:
                        Debug.trace("MonitoringService", 1, "Invalid request type");
                        rsp.getOverallStatus().setErrorName("MS_INVALID_REQ_TYPE");
                        rsp.getOverallStatus().setStatus(OperationStatus.FAILURE);
                        break;
                }
            }
            catch(ZMSException ex) {
                // ZMSException must stay ahead of the generic catch. It is passed whole to
                // setStatus, while other exceptions get the fixed name COMMON_FAILURE.
                Debug.katch("MonitoringService", ex);
                rsp.getOverallStatus().setStatus(ex);
            }
            catch(Exception e) {
                Debug.katch("MonitoringService", e);

                rsp.getOverallStatus().setErrorName("COMMON_FAILURE");
                rsp.getOverallStatus().setStatus(OperationStatus.FAILURE);
            }
            // Runs after success and after both inner failure paths, but not on the outer UNKNOWN
            // path.
            MSUtil.setErrorCodes(rsp);

            return(rsp);
        }
        catch (Exception e)
        {
            // An unexpected exception happened
            date = new Date();

            // Reached only when something fails outside the inner handlers, such as getReqType or
            // setErrorCodes. Any partly filled rsp is replaced, and the request's text goes into
            // the details.
            StringBuffer buf = new StringBuffer("An unknown error occurred while processing an ms.sendRequest request at ");
            buf.append( date.toString() ).append(".\nRequest=").append(req);
            Debug.trace("ConfigService",1,buf);

            // Return the failure
            rsp = new CommonResponse();
            status = rsp.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "UNKNOWN" );
            status.setDetails( buf );
        }

        // Reached only from the outer catch, because the normal path returns inside the try.
        return(rsp);
    } 

    /**
     * Gets one or more objects along with their attributes.
     * @param request specifies the objects to be fetched, attributes to be
     *  fetched, data to be stored, and bulk data dir to be created.
     * @return CommonResponse contains the objects and their attributes as well as
     *  error codes too.
     */
    public CommonResponse get(CommonRequest request)
      throws java.rmi.RemoteException {

        // null is the failure marker. If MSOper.get throws or returns null, a COMMON_FAILURE
        // response with the request text in its details is returned instead.
        CommonResponse response = null;
        OperationStatus status;
        Date date;

        // Do the work
        try {
             response = MSOper.get(request);
        }
        catch (Exception exception) {
            Debug.katch("ConfigService", exception);
        }

        // Iff an response wasn't set an unknown error happened of which we're not aware
        if (response == null) {
            date = new Date();

            StringBuffer buf = new StringBuffer("An unknown error occurred while processing an ms.get request at ");
            buf.append( date.toString() ).append( ".\nRequest=" );
            buf.append( request );
            Debug.trace("ConfigService",1,buf);

            // Return the failure
            response = new CommonResponse();
            status = response.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "COMMON_FAILURE" );
            status.setDetails( buf );
        }

        // Return the response
        return( response );
    }

    /**
     * Get the list of attributes for one or more objects.
     * @param request specifies the objects.
     * @return CommonResponse contains the object attributes names as well as
     *  error codes too.
     */
    public CommonResponse list(CommonRequest request)
      throws java.rmi.RemoteException {

        // Uses the same null-marker pattern as get, delegating to MSOper.list.
        CommonResponse response = null;
        OperationStatus status;
        Date date;

        // Do the work
        try {
             response = MSOper.list(request);
        }
        catch (Exception exception) {
            Debug.katch("ConfigService", exception);
        }

        // Iff an response wasn't set an unknown error happened of which we're not aware
        if (response == null) {
            date = new Date();

            StringBuffer buf = new StringBuffer("An unknown error occurred while processing an ms.get request at ");
            buf.append( date.toString() ).append( ".\nRequest=" );
            buf.append( request );
            Debug.trace("ConfigService",1,buf);

            // Return the failure
            response = new CommonResponse();
            status = response.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "COMMON_FAILURE" );
            status.setDetails( buf );
        }

        // Return the response
        return( response );
    }

    /**
     * Refresh object status.
     * @param request contains ony the handle of the objects.
     * @return CommonResponse contains the objects and their attributes as well as
     *  error codes too.
     */
    public CommonResponse refresh(CommonRequest request)
      throws java.rmi.RemoteException {

        CommonResponse response = null;
        OperationStatus status;
        Date date;

        // Do the work
        try {
            EntityHandle handle = null;
            // Starts as SUCCESS and is downgraded only by a null handle. Per-element outcomes are
            // not recorded, only the overall status.
            response = new CommonResponse(
                           new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
            for (int i=0; i<request.size(); i++) {
               handle = (EntityHandle)
                        request.getCommonRequestElement(i).getHandle();
               // A null handle stops the loop. Elements before it have already been refreshed, and
               // those after it are skipped.
               if (handle == null) {
                   response.setOverallStatus(
                               new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE"));
                   break;
               }

               // Handles with super type "Card" must be CardHandle instances, and every other
               // handle is cast to DeviceHandle. A failed cast or a null super type throws and
               // discards the whole response.
               String superType = handle.getSuperType();
               if (superType.equals("Card")) {

                   CardHandle cardH = (CardHandle) handle;
                   MSOper.refetchCardOperStatus(cardH, true);
               } else {
                   // Check if monitoring has been enabled for this device
                   if (MSOper.isDeviceMonitoringEnabled(
                           (DeviceHandle)handle)) {
                           // re fetch service oids too
                           MSOper.updateCardServiceOids(handle.getHandleId());
                           MSOper.refetchDeviceStatus(
                                   (DeviceHandle)handle, true);
                   } else {
                           // Stop all monitoring activities for this device
                           MSOper.disableDeviceMonitoring(
                                   (DeviceHandle)handle);
                   }
               }
            }
        }
        catch (Exception exception) {
            Debug.katch("ConfigService", exception);
            // Setting response to null discards the SUCCESS response built above. Any exception in
            // the loop therefore yields COMMON_FAILURE, even if earlier elements were already
            // refreshed.
            response = null;
        }

        // Iff an response wasn't set an unknown error happened of which we're not aware
        if (response == null) {
            date = new Date();

            StringBuffer buf = new StringBuffer("An unknown error occurred while processing an ms.get request at ");
            buf.append( date.toString() ).append( ".\nRequest=" );
            buf.append( request );
            Debug.trace("ConfigService",1,buf);

            // Return the failure
            response = new CommonResponse();
            status = response.getOverallStatus();
            status.setStatus( OperationStatus.FAILURE );
            status.setErrorName( "COMMON_FAILURE" );
            status.setDetails( buf );
        }

        // Return the response
        return( response );
    }
 
    /**
     * Standard EJB callbacks
     */
    public void setSessionContext( SessionContext ctx ) {
        this.ctx = ctx;
    }

    public void ejbActivate() {
        Debug.trace("MonitoringService",1,"ejbActivate called");
    }

    public void ejbRemove() {
        Debug.trace("MonitoringService",2,"ejbRemove called");
    }

    public void ejbPassivate() {
        Debug.trace("MonitoringService",1,"ejbPassivate called");
    }

    /**
     * Pairs with the no-argument create() in MonitoringServiceHome. The container calls it when a
     * client invokes that method.
     */
    public void ejbCreate() {
        Debug.trace("MonitoringService",2,"ejbCreate called");
    }

    public SessionContext ctx;

    /**
     * One CommonADSOper per bean instance, created at construction. sendRequest uses it to
     * authorize start and stop requests.
     */
    public CommonADSOper msToADSOper = new CommonADSOper();
 }
