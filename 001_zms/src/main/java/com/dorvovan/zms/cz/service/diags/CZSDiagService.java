package com.dorvovan.zms.cz.service.diags;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.diags.menus.CZSDActionFactory;
import com.dorvovan.zms.cz.service.diags.menus.CZSDActionValidator;
import com.dorvovan.zms.cz.service.diags.oper.CZSGetDiagResultsOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSPollDiagResultsOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSRenewDiagLeaseOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSResumeDiagOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSStartDiagOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSStopDiagOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSStopDiagPollOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSSuspendDiagOperRequest;
import com.dorvovan.zms.cz.service.diags.oper.CZSUpdateDiagOperRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.dgs.DgsBean.DiagService;
import com.dorvovan.zms.dgs.DgsBean.DiagServiceHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.swing.JFrame;

/**
 * CZSDiagService is the diagnostics service's interface with the client.
 */
public class CZSDiagService extends CZSService {
	// constructor for the singleton
	public CZSDiagService() {
		// keep code from attempting to connect to backend during simulation.
		if (!CZAAppController.SIMULATING) {
			diagBean = getDiagService(); // gets the bean
			eventManager = CZFWSubscriber.eventManager;
		}
	}

	/**
	 * instance of the singleton
  	 */

	private static final CZSDiagService instance = new CZSDiagService();

	public static CZSDiagService instance() {
		return instance;
	}

	/**
	 * removes beans
	 */
	public void dispose() {
		try {
			((EJBObject) diagBean).remove(); // destroy the bean
		} catch (Exception e) {
			// show an error message
			String error = CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
					CZSDResources.ERROR, "removeBeanException");
			CZFWLog.addError(error);
			CZFWLog.addException(e);

			CZFWOptionDialog.showInfo(new JFrame(), error);
		}
		super.dispose();
	}

	// get the server location of the service for the user
	protected String getServerLocation() {
		String serverLocation = CZUser.instance.getServiceLocation(
				"DiagService");
		return serverLocation;
	}

	/*
	 * getServiceStub returns the diag bean.
	 */
	public Object getServiceStub() {
		return diagBean;
	}

	/**
	 * Static, so every instance shares the last looked-up home.
	 */
	private static DiagServiceHome diagHome = null;

	// the bean is the service stub
	private DiagService diagBean = null;

	// the DiagService's EventManager
	private EventManager eventManager = null;

	/**
	 * Finds the home and creates the bean; every failure is shown to the user and logged, then
	 * null is returned.
	 */
	private DiagService getDiagService() {
		DiagService diagBean = null;
		try
        {
			diagHome = (DiagServiceHome) lookup
					("DiagService");
		} catch (Exception e)
        {
			String errorString = CZRResBundle.getString(
					"properties.framework-errors", 
					"initialContext")
					+ " " + "DiagService" + ".\n"
					+ CZRResBundle.getString(
							"properties.framework-errors", 
							"initialContextCont");
			CZFWOptionDialog.showError(new JFrame(), errorString);
			CZFWLog.level3Trace(errorString);
			CZFWLog.addError(errorString);
			CZFWLog.addException(e);
		}
		// A failed lookup has already been reported above, so creation is skipped and null comes
		// back.
		if (diagHome != null) {
			try {
				diagBean = diagHome.create();
				// A null bean from create() is reported as a connection error, apart from thrown
				// exceptions.
				if (diagBean == null) {
					CZFWOptionDialog.showError(new JFrame(),
							getErrorString("connectError"));
					CZFWLog.level3Trace(getErrorString("connectError"));
					CZFWLog.addError(getErrorString("connectError"));
					return null;
				}
			} catch (RemoteException re) {
				CZFWOptionDialog.showError(new JFrame(),
						getErrorString("serviceStub"));
				CZFWLog.level3Trace(getErrorString("serviceStub")
						+ re.getMessage());
				CZFWLog.addError(getErrorString("serviceStub"));
				CZFWLog.addException(re);
			} catch (CreateException ce) {
				CZFWOptionDialog.showError(new JFrame(),
						getErrorString("createException"));
				CZFWLog.level3Trace(getErrorString("createException"));
				CZFWLog.addError(getErrorString("createException")
						+ ce.getMessage());
				CZFWLog.addException(ce);
			}
		}
		return diagBean;
	}

	/**
	 * The following methods are the interface between the diagnostic request
	 * message and the actual service call that will be made.
	 * The response to these methods is a CZSServiceResponse that is returned
	 * to the CZSServiceResponseListener.
	 */

	/**
	 * Start diagnostics
	 * @param request the client requests data and information
	 * @param cb the listener object that handles the
	 * response to the client's request
     */
    public void start(CZSServiceRequest request,
                      CZSServiceResponseListener cb) {
        new CZSStartDiagOperRequest(this, request, cb);
    }
    

	/** 
	 * Stop diagnostics
	 * @param request the client requests data and information
	 * @param cb the listener object that handles the
	 * response to the client's request
     */
    public void stop(CZSServiceRequest request,
                     CZSServiceResponseListener cb) {
		new CZSStopDiagOperRequest(this, request, cb);
    }

	/** 
	 * Update diagnostics
	 * @param request the client requests data and information
	 * @param cb the listener object that handles the
	 * response to the client's request
     */
    public void update(CZSServiceRequest request,
                       CZSServiceResponseListener cb) {
		new CZSUpdateDiagOperRequest(this, request, cb);
    }

    /**
     * Suspend diagnostics
     * @param request the client requests data and information
     * @param cb the listener object that handles the
     * response to the client's request
     */
    public void suspend(CZSServiceRequest request,
                        CZSServiceResponseListener cb) {
        new CZSSuspendDiagOperRequest(this, request, cb);
    }

    /**
     * Resume diagnostics
     * @param request the client requests data and information
     * @param cb the listener object that handles the
     * response to the client's request
     */
    public void resume(CZSServiceRequest request, 
                       CZSServiceResponseListener cb) {
        new CZSResumeDiagOperRequest(this, request, cb);
    }

    /**
     * Renew the diagnostic lease
     * @param request the client requests data and information
     * @param cb the listener object that handles the
     * response to the client's request
     */
    public void renewLease(CZSServiceRequest request, 
                           CZSServiceResponseListener cb) {
        new CZSRenewDiagLeaseOperRequest(this, request, cb);
    }

    /** 
     * Get results from the diagnostics run
     * @param request the client requests data and information
     * @param cb the listener object that handles the
     * response to the client's request
     */
    public void getResults(CZSServiceRequest request,
                           CZSServiceResponseListener cb) {
        new CZSGetDiagResultsOperRequest(this, request, cb);
    }

    /**
     * Poll results from the diagnostics run
     * @param request the client requests data and information
     * @param cb the listener object that handles the
     * response to the client's request
     * @param eventListener the listener object for the events
     */
    public void pollResults(CZSServiceRequest request,
                            CZSServiceResponseListener cb,
                            EventListenerItf eventListener){
        new CZSPollDiagResultsOperRequest(this, request, cb, eventListener);
    }

    /**
     * Stop polling results
     * @param request the client requests data and information
     * @param cb the listener object that handles the
     * response to the client's request
     */
    public void stopPoll(CZSServiceRequest request,
                         CZSServiceResponseListener cb) {
        new CZSStopDiagPollOperRequest(this, request, cb);
    }

	/**
	 * Make a service request. This operation makes a diagnostics
	 * Oper request. The request can be to perform
	 * the following actions:
	 * 		Start Diagnostics
	 * 		Update Diagnostics
	 * 		Get Results
	 * 		Poll Results
	 * 		Stop Polling
	 * 		Renew Lease
	 * 		Stop Diagnostics
	 * @param request the client requests data and information
	 * @param cb the listener object that handles the
	 * response to the client's request
	 * @param requestType telling which type of request is made
	 */
	public void makeRequest(CZSServiceRequest request,
			CZSServiceResponseListener cb, byte requestType) {

		makeRequest(request, cb, requestType, null);
	}
	
	/**
	 * Make a service request. This operation makes a diagnostics
	 * Oper request. The request can be to perform
	 * the following actions:
	 * 		Start Diagnostics
	 * 		Update Diagnostics
	 * 		Get Results
	 * 		Poll Results
	 * 		Stop Polling
	 * 		Renew Lease
	 * 		Stop Diagnostics
	 * This is the same as above but this allows the passing of an event handler.
	 * @param request the client requests data and information
	 * @param cb the listener object that handles the
	 * response to the client's request
	 * @param requestType telling which type of request is made
	 * @param eventListener the listener object for the events
	 */
	public void makeRequest(CZSServiceRequest request,
			CZSServiceResponseListener cb, byte requestType,
			EventListenerItf eventListener) {

		// determine which type of diagnostic request is made

		switch (requestType) {
        // start
        case ZMSRequestTypes.DGS_START:
            start(request, cb);
		    break;
				
		// update
		case ZMSRequestTypes.DGS_UPDATE:
            update(request, cb);
		    break;

		// get results
		case ZMSRequestTypes.DGS_GET_RESULTS:
            getResults(request, cb);
		    break;
				
		// poll results
		case ZMSRequestTypes.DGS_POLL_RESULTS:
				pollResults(request, cb, eventListener);
		    break;
				
		// stop polling
		case ZMSRequestTypes.DGS_STOP_POLL:
				stopPoll(request, cb);
		    break;
			
		// renew lease
		case ZMSRequestTypes.DGS_RENEW_LEASE:
				renewLease(request, cb);
		    break;
						
		// stop
		case ZMSRequestTypes.DGS_STOP:
            stop(request, cb);
		    break;
					
		// An unknown code is logged and shown to the user; no request is sent and the listener is
		// never called.
		default:
            CZFWLog.addError(getErrorString("invalidRequestType") + " " + requestType);
            CZFWOptionDialog.showError(new JFrame(), getErrorString("invalidRequestType") + " " + requestType);
            break;
        }
	}

	// service naming stuff

	public String getServiceNameKey() {
		// Key used to name this service in resources.
		return "Diags";
	}

	public String getServiceRequestName() {
		// Short service name used in requests.
		return "DGS";
	}

	/**
	 * Looks up key in the diags error bundle.
	 */
	public static String getErrorString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", CZSDResources.ERROR,
				key);
	}

	/**
	 * Get the Diag event manager.
	 * @return EventManager the diag event manager
	 */
	public EventManager getEventManager() {
		// Null when simulating.
		return eventManager;
	}

	protected CZFWAbstractActionFactory createActionFactory() {
		return new CZSDActionFactory();
	}
	
	protected CZFWAbstractActionValidator createActionValidator() {
		return new CZSDActionValidator();
	}    
}
