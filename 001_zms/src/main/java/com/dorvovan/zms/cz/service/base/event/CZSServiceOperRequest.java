package com.dorvovan.zms.cz.service.base.event;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Base class for executing service operations.  Users should create the operation request with
 * the service and service request threads and then implement makeRequest().  The reason for
 * doing it this way is that each of the services have common response handling that is invoked
 * after the makeRequest() method is called.  This way the request should be understood by the user
 * and the handling of the response is done consistently.
 *
 */
public abstract class CZSServiceOperRequest implements Runnable {

    /**
     * Default constructor.
     * @param service
     * @param request
     * @param listener
     */
    public CZSServiceOperRequest(CZSService service, CZSServiceRequest request, CZSServiceResponseListener listener) {
        // The thread is started from inside the constructor, so run() and makeRequest() may begin
        // before a subclass constructor has finished; fields a subclass sets in its own
        // constructor may not yet be visible to makeRequest().
        super();

        // These fields are assigned before the thread starts, so run() always sees them set.
        this.service = service;
        this.request = request;
        this.listener = listener;

        // Creates and starts a separate thread to do the func, then
        // it returns so the calling thread can do other work.
        Thread oper = new Thread(this);
        // Each instance starts exactly one thread; creating the object is what sends the request,
        // and there is no separate start call.
        oper.start();
    }

    /**
     * Returns the service used to create this request.
     * @return
     */
    public CZSService getService() {
        return service;
    }

    /**
     *  Returns the service request object to use when invoking
     * this service.
     * @return
     */
    public CZSServiceRequest getServiceRequest() {
        return request;
    }

    /**
     * Returns the listener used for handling the response
     * once it arrives from the invoking service.
     * @return
     */
    public CZSServiceResponseListener getResponseListener() {
        return listener;
    }

    /**
     * Owner of this method should call this if they catch an
     * exception during operation.  This should be removed when
     * the points of failure are handled.
     * @param e
     * @param errorName
     * @return
     */
    protected OperationStatus createOperationStatus(Exception e, String errorName) {

        // Only the status code and error name are set; the exception argument is not used, so its
        // message and stack trace are not carried in the status.
        OperationStatus status = new OperationStatus();

        // Status code 2 is the value this class sets for a caught failure.
        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName(errorName);

        return status;
    }

    /**
     * Primary method to be overwritten by users of this class.  This
     * method should contain the logic required to do whatever the
     * users is trying to do, then create the proper request object(s) and
     * send the request to the server.  Response will be returned as a
     * BaseResponse object and processed by the base class.
     * @return
     */
    public abstract BaseResponse makeRequest();

    /**
     * Creates a separate thread where the work can be done.
     */
    public void run() {

        // makeRequest() runs on the worker thread, not the Swing event thread, so it may block on
        // the server but must not touch Swing components directly.
        BaseResponse resp = makeRequest();
        // A null response is treated as a failure and the listener is never called, so callers
        // waiting on update() get no notification in that case.
        if (resp != null) {
            try{
                // We must get back on the main thread and setup
                // the results for consumption.  Most operations should complete
                // fast enough not be a problem.
                final CZSServiceResponse serviceResponse = new CZSServiceResponse(request, resp);
                // invokeLater queues the work on the Swing event thread and returns at once; the
                // listener always runs there, whatever getReturnOnMainThread() holds.
                SwingUtilities.invokeLater(new Runnable() {
                      public void run() {

                              // Using the status of the response, determine if a user is logged in or not.
                              if (!serviceResponse.getResponse().getOverallStatus().isSuccess() &&
                                      serviceResponse.getResponse().getOverallStatus().getErrorName().equals("ADS_USER_INVALID")) {

                                      // Notify the client that they are logged out, and then log the client out.
                                      CZFWOptionDialog.showInfo(service.getFrame(),
                                                                CZRResBundle.getString(
                                                              "com.dorvovan.zms.cz.service.admin.",
                                                              "properties.manageUsers",
                                                              "logOutMessage"));

                                      // Log the client out.
                                      CZSAdminService.instance().logOut();
                              }

                              // The listener is still called after a forced logout, so it also
                              // receives the ADS_USER_INVALID response.
                              try {
                                  if (listener != null)
                                      listener.update(serviceResponse);
                              } catch (Exception ex) {
                                      // Listener exceptions are logged rather than thrown, so one
                                      // bad listener cannot break the event thread.
                                      CZFWLog.addException(ex);
                              }
                      }});
            }
            catch (Exception e){
                    // This catch only covers building the response and queueing the task; failures
                    // inside the queued task happen later on the event thread and are not caught
                    // here.
                    CZFWOptionDialog.showError(service.getFrame(),  
                                               new StringBuffer().
                                                           append(CZRResBundle.getString(
                                                                  "com.dorvovan.zms.cz.resources.",
                                                                  "properties.framework-errors",
                                                                  "invokeAndWaitException")).
                                                           append("\n").
                                                           append(e.toString()).
                                                           toString());
            }
        } else {
            CZFWLog.level3Trace("CZSServiceOperRequest -  Null Response");
            // resp is always null on this branch, so this trace records only the null value.
            CZFWLog.level3Trace(new StringBuffer().append("CZSServiceOperRequest - response - ").append(resp).toString());
            new CZFWOptionDialog();
            CZFWOptionDialog.showError(service.getFrame (),                                        
                                       CZRResBundle.getString(
                                       "com.dorvovan.zms.cz.resources.",
                                       "properties.framework-errors",					 
                                       "nullResponse"));
                        
        }

    }

    /**
     * Creates a Common Request Object and populates it with the correct type.
     * This is the best way to create the request and will save time over each
     * interface creating the common request and doing it the right way.
     * @param includeFilter
     * @return CommonRequest
     */
    protected CommonRequest createRequest(boolean includeFilter) {
         // The CommonRequest is built by the service request, which also keeps it for later
         // getDataFromCommonRequest() calls.
         return getServiceRequest().createCommonRequest(includeFilter);
    }

    /**
     * Gives subclasses access to the request creation. This still needs to
     * be called with primary information to the type of request before leaving
     * to be sent.  Example:<br>
     * createRequest().setRequestType(RequestData.GET_ALL_REQUEST).<br>
     * Returns the CommonRequest object without filter elements.
     * @return CommonRequest
     */
    protected CommonRequest createRequest() {
        return createRequest(false);
    }

    /**
     * Sets the request elements from the ServiceRequest on to the CommonRequest that its passed.
     * @param request
     */
    protected void setRequestElements(CommonRequest request) {
        getServiceRequest().addRequestElements(request);
    }

    /**
     * Sets the request elements from the Vector on to the CommonRequest that its passed.
     * @param vec
     * @param request
     */
    protected void setRequestElements(Vector vec, CommonRequest request) {
        // Every element of the vector must be a BaseData, or the cast throws ClassCastException; a
        // null vector throws NullPointerException.
        for(int i=0; i<vec.size(); i++) {
            CommonRequestElement element = new CommonRequestElement((BaseData) vec.get(i));
            request.addCommonRequestElement(element);
        }
    }

    /**
     * Sets the request services for all the common request elements in the context for validation
     * @param request
     */
    protected void setRequestServices(CommonRequest request) {
        for(int i = 0; i < request.size(); i++){
            CommonRequestElement cre = request.getCommonRequestElement(i);
            // Both the requested and requesting types are set to the requesting service type of
            // the service request.
            cre.setRequestedServiceType (getServiceRequest().getRequestingServiceType());
            cre.setRequestingServiceType(getServiceRequest().getRequestingServiceType());
        }
    }

    private CZSService service;
    private CZSServiceRequest request;
    private CZSServiceResponseListener listener;
}
