package com.dorvovan.zms.cz.service.diags.oper;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.cz.service.diags.event.CZSDiagServiceRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSPollSubscriberData;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.dgs.DgsBean.DiagService;

/**
 * Defines a client side request object for sending a pollResults request to an NAFTS
 * CZSDiagsService Service.
 */
public class CZSPollDiagResultsOperRequest extends CZSDiagOperRequest {

    /**
     * This is the listener that gets attached to the temporary subscriber made on each call.
     */
    private EventListenerItf eventListener = null;
    private EventManager eventManager;
    // Set by the constructor once the fields are; no initializer, as one would run after the base
    // constructor has started the thread.
    private boolean constructed;

    /**
     * Creates a new <code>CZSPollDiagResultsOperRequest</code>.
     *
     * @param service the associated Service Object
     * @param eventObject the <code>CZSServiceRequest</code>
     * @param listener    the <code>CZSServiceResponseListener</code>
     * @param subscriber  the <code>EventListenerItf</code> notified of poll events
     */
    public CZSPollDiagResultsOperRequest(CZSService service, CZSServiceRequest eventObject,
        CZSServiceResponseListener listener, EventListenerItf subscriber) {
        // Request type 13 marks a pollResults request. The cast below throws ClassCastException if
        // the service is not a CZSDiagService.
        super(service, eventObject, listener, ZMSRequestTypes.DGS_POLL_RESULTS);
        // The base constructor has already started the thread that runs makeRequest, which waits
        // until these fields (and the initialized ones) are set.
        synchronized (this) {
            eventListener = subscriber;
            eventManager = ((CZSDiagService)service).getEventManager();
            constructed = true;
            notifyAll();
        }
    }

    
    // Override from CZSServiceOperRequest
    protected CommonRequest createRequest()
    {
       byte reqType = getServiceRequest().getRequestType();

       // The topic name of the temporary subscriber goes to the server, so that events for this
       // poll are sent to that subscriber. The name is null until registerEvent has run.
       PollRequest pr = new PollRequest(reqType,
                                        CZUser.instance.getSessionData(),
                                        ((CZSDiagServiceRequest)getServiceRequest()).getPollingInterval(),
                                        name);

       return pr;
    }

    /**
     * Calls the poll results method of the remote service.
     * 
     * @return the response from the server
     */
    public BaseResponse makeRequest() {
       CZFWLog.level2Trace("CZSPollDiagResultsOperRequest - makeRequest()");
       BaseResponse stat = null;
       if (CZAAppController.SIMULATING) return null;

       synchronized (this) {
          while (!constructed) {
             try {
                wait();
             } catch (InterruptedException e) {
             }
          }
       }

       CZSDiagService diagSvc = (CZSDiagService) getService();

       // The event manager is fetched again here in case the service returned null when this
       // object was built.
       if (eventManager == null) 
          eventManager = diagSvc.getEventManager();

       try {
            // The subscriber has to exist before pollResults is sent, or the server could have no
            // topic name to publish to.
            registerEvent();
       }
       catch(Exception e) {
           stat = new CommonResponse(
               new OperationStatus(OperationStatus.FAILURE,
                  CZSDiagService.getErrorString("addSubscriberException") + "\n" + e.toString()));
       }

       // The poll is only sent if registration worked, so a failed subscription never starts
       // polling.
       if (stat == null) 
       {
          CZSDiagServiceRequest diagReq = (CZSDiagServiceRequest)getServiceRequest();
          // The subscriber and its topic are stored on the request, so later steps can find and
          // stop them.
          diagReq.setClientData(new CZSPollSubscriberData(name, subscriber));

          try 
          {
             DiagService bean = (DiagService) diagSvc.getServiceStub();
             stat = bean.pollResults((PollRequest) createRequest());
          } 
          catch (Exception e) 
          {
             CZFWLog.exceptionTrace(e);
             stat = new CommonResponse( new OperationStatus(OperationStatus.FAILURE,
                CZSDiagService.getErrorString("pollResultsException") + "\n" + e.toString()));
          }
       }

       return stat;
    }

    /**
     * This field and name are set by registerEvent and replaced on every makeRequest call.
     */
    EventSubscriber subscriber = null;

    String name = null;

    /*
     * Method: registerEvent(): Create a temporary subscriber and add the event listener to it.
     * That is when the notification arrives it will call the event listener.
     */
    private void registerEvent() throws Exception {

       // A new temporary subscriber is made on each call, and its topic name becomes the poll's
       // name.
       subscriber = eventManager.createTemporarySubscriber();
       name = subscriber.getTopicName();
       subscriber.addEventListener(eventListener);
    }

}
