/*
 * Provides the single client-side entry point to the remote performance service. Class loading
 * creates the one instance, and unless the application is simulating, the instance looks up the
 * PerformanceService home through JNDI and creates the bean. Each public operation builds a
 * matching oper-request object from this service, the caller's request and the listener. The two
 * makeRequest overloads map a byte operation code onto those operations. Lookup failures and
 * unknown codes are reported through error dialogs and the log.
 */
package com.dorvovan.zms.cz.service.perf;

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
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.perf.menus.CZSPActionFactory;
import com.dorvovan.zms.cz.service.perf.menus.CZSPActionValidator;
import com.dorvovan.zms.cz.service.perf.oper.CZSClearStatsOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSGetHistoricalStatsOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSGetIntervalStatsOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSGetOperStatusRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSGetStatsOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSListOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSRenewLeaseOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSStartStatsOperRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSStopStatsOperRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

/**
 * Class that defines service for Perf service for a specific Service Group
 */
public class CZSPerfService extends CZSService {

/**
 * Private, so instance() is the only way to get the object. When CZAAppController.SIMULATING is
 * true, no remote lookup runs and psBean and eventManager remain null.
 */
private CZSPerfService() {

    // Do not create offline...
    if (!CZAAppController.SIMULATING) {
    	psBean = getPerformanceService();
        eventManager = CZFWSubscriber.eventManager;
    }
}

/**
 * Returns the eagerly created singleton. It is never null once the class is initialized, but its
 * stub may be.
 */
public static CZSPerfService instance() {
    return instance;
}

/**
 * Reads the location registered under "PerformanceService" from the CZUser instance and traces it.
 * The location is read again on every call, not cached.
 */
protected String getServerLocation() {

    String serverLocation = CZUser.instance.getServiceLocation("PerformanceService");
    CZFWLog.level3Trace("(Event Manager) Server Location = " + serverLocation);

    return serverLocation;
}

/**
 * Gets the service stub for use in making service requests.
 *
 * @return the generic object representing the service stub
 */
public Object getServiceStub() {
    // Null when simulating or when getPerformanceService failed, so callers that cast it must
    // allow for null.
    return psBean;
}

public EventManager getEventManager() {
    return eventManager;
}


/**
 * Builds an initial context for the server location, looks up the "PerformanceService" home and
 * calls create. Each failure shows an error dialog on a new JFrame, logs the error and leaves the
 * result null. No exception escapes to the constructor.
 */
private PerformanceService getPerformanceService() {

    PerformanceService psBean = null;

    try {
        Context cxt = getInitialContext(getServerLocation());
        PerformanceServiceHome psHome = (PerformanceServiceHome)cxt.lookup("PerformanceService");
        
        try {
        	psBean = psHome.create();
        	// Handles a create call that returns null without throwing. It shows and logs
        	// "connectError" and returns at once.
        	if( psBean == null ) {
        		new CZFWOptionDialog();
                CZFWOptionDialog.showError(
						    	new JFrame(),
						    	getErrorString("connectError"));
        		
        		CZFWLog.addError( getErrorString("connectError") );
        		return null;
        	}
        } catch ( RemoteException re ) {
            new CZFWOptionDialog();
            CZFWOptionDialog.showError(
						    	new JFrame(),
						    	getErrorString("serviceStub") );
        	
            CZFWLog.addException( getErrorString("serviceStub") +
                                    re.getMessage() , re );
        } catch( CreateException ce ) {
        	new CZFWOptionDialog();
            CZFWOptionDialog.showError(
						    	new JFrame(),
						    	getErrorString("createException")  );
        	
            CZFWLog.addException( getErrorString("createException") +
                                    ce.getMessage() , ce);
        }
	 
    } catch (Exception e) {
    	new CZFWOptionDialog();
        String errorString = getErrorString("initialContext") + "\n" + 
                getErrorString("checkBean") + getServerLocation();
        CZFWOptionDialog.showError(
        		    new JFrame(),
        		    errorString );
        CZFWLog.addException( getErrorString("initialContext"), e);
    }
	
    return psBean;
}

/**
 * Unlike the other operations, this one also takes an event listener, which is handed to the new
 * request object. The request objects built here and below are neither stored nor returned.
 */
public void startStats(CZSServiceRequest rq, CZSServiceResponseListener srl, EventListenerItf sel){
    new CZSStartStatsOperRequest(this, rq, srl, sel);
}

public void clearStats(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSClearStatsOperRequest(this, rq, srl);
}

public void stopStats(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSStopStatsOperRequest(this, rq, srl);
}

public void getIntervalStats(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSGetIntervalStatsOperRequest(this, rq, srl);
}

public void getStats(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSGetStatsOperRequest(this, rq, srl);
}

public void getHistoricalStats(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSGetHistoricalStatsOperRequest(this, rq, srl);
}

public void getOperStatus(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSGetOperStatusRequest(this, rq, srl);
}

public void renewLease(CZSServiceRequest rq, CZSServiceResponseListener srl){
    new CZSRenewLeaseOperRequest(this, rq, srl);
}

public void list(CZSListServiceRequest rq, CZSServiceResponseListener srl){
    new CZSListOperRequest(this, rq, srl);
}

/**
 * Generic request for a service to be inherited. This method will dispatch a
 * request to the appropriate service method with default arguments.
 * Starting statistics needs an event listener and is not handled here.
 */
public void makeRequest(CZSServiceRequest rq, CZSServiceResponseListener srl, byte operation) {

    // Routes six codes to their operations. PS_START_STATS_POLL, renewLease and list have no case
    // here, so for example passing PS_START_STATS_POLL logs and shows the "invalidRequestType"
    // text followed by the byte value.
    switch (operation) {
    case ZMSRequestTypes.PS_GET_OPER_INFO:
	getOperStatus(rq, srl);
	break;
    case ZMSRequestTypes.PS_GET_INTERVAL_STATS:
	getIntervalStats(rq, srl);
	break;
    case ZMSRequestTypes.PS_GET_STATS:
	getStats(rq, srl);
	break;
    case ZMSRequestTypes.PS_STOP_STATS_POLL:
	stopStats(rq, srl);
	break;
    case ZMSRequestTypes.PS_GET_HISTORICAL_STATS:
	getHistoricalStats(rq, srl);
	break;
    case ZMSRequestTypes.PS_CLEAR_STATS:
	clearStats(rq, srl);
	break;
    default:
	CZFWLog.addError(getErrorString("invalidRequestType") + " " + operation);
	CZFWOptionDialog.showError(
	    new JFrame(),
	    getErrorString("invalidRequestType") + " " + operation);
    }
}

/**
 * Generic request for a service to be inherited. This method will dispatch a
 * request that needs an event listener to the appropriate service method.
 */
public void makeRequest(CZSServiceRequest rq, CZSServiceResponseListener srl, byte operation, EventListenerItf sel) {

    // PS_START_STATS_POLL is the only accepted code. Any other code, including those the
    // three-argument overload handles, reaches the default branch and is reported as invalid.
    switch (operation) {
    case ZMSRequestTypes.PS_START_STATS_POLL:
	startStats(rq, srl, sel);
	break;
    default:
	CZFWLog.addError(getErrorString("invalidRequestType") + " " + operation);
	CZFWOptionDialog.showError(
	    new JFrame(),
	    getErrorString("invalidRequestType") + " " + operation);
    }
}
 /**
  * Returns the service's name key, "Perf".
  */
 public String getServiceNameKey() {
	return "Perf";
}

/**
 * Returns the service request name, "PS".
 */
public String getServiceRequestName() { return "PS"; }
    /**
		 * Returns the localized error string for the given key.
		 */
	public static String getErrorString(String key) {
    	// Combines the perf package prefix, CZSPResources.ERROR and the given key into one
    	// resource-bundle lookup. It is static, so it works during construction, before the
    	// singleton is assigned.
    	return CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.", CZSPResources.ERROR, key);
	}
    
 /**
  * Supplies the perf-specific action factory.
  */
 protected CZFWAbstractActionFactory createActionFactory() {
	return new CZSPActionFactory();
}

/**
 * Supplies the perf-specific action validator.
 */
protected CZFWAbstractActionValidator createActionValidator() {
	return new CZSPActionValidator();
}   
       
/**
 * Initialized when the class loads, so the first access to CZSPerfService triggers the remote
 * lookup and any error dialogs it shows.
 */
private static final CZSPerfService instance = new CZSPerfService();
private PerformanceService psBean = null;
private EventManager eventManager = null;

}
