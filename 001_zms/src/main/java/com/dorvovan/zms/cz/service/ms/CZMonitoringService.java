/*
 * Single shared client for the remote monitoring service. When it is created, unless the
 * application is simulating, it looks up the home interface through a naming context at the user's
 * configured location and creates the bean. Any failure is shown in a dialog, logged and printed,
 * and the stub stays null. makeRequest maps a request type to the matching operation object,
 * giving it this service, the request and the callback. Error texts come from the resource bundle
 * under this package's error key.
 */
package com.dorvovan.zms.cz.service.ms;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.ms.oper.CZMSGetOperRequest;
import com.dorvovan.zms.cz.service.ms.oper.CZMSListOperRequest;
import com.dorvovan.zms.cz.service.ms.oper.CZMSRefreshOperRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.ms.MsBean.MonitoringServiceHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

public class CZMonitoringService extends CZSService
{
	/**
	 * Created eagerly when the class loads, so the remote lookup runs then, at most once, with no
	 * retry if it fails.
	 */
	private static final CZMonitoringService instance = new CZMonitoringService();

	private MonitoringService msBean = null;

	public static CZMonitoringService instance() {
		return instance;
	}

	private CZMonitoringService() {
		// In simulation mode no connection is attempted, and getServiceStub returns null.
		if(CZAAppController.SIMULATING == false) {
			msBean = getMonitoringService();
		}
	}

	public Object getServiceStub() {
		return msBean;
	}

	/** 
	 * Looks up and creates a MonitoringService bean on the remote server,
	 * reporting any failure to the user and the log.
	 */
	private MonitoringService getMonitoringService() {
		MonitoringService msBean = null;

        try {
			// Any failure while getting the context or looking up the home, including a failed
			// cast, goes to the outer catch, which adds the server location to the message.
			Context ctx = getInitialContext(getServerLocation());
			/* Initializing MonitoringService */
			MonitoringServiceHome msHome = (MonitoringServiceHome) 
					ctx.lookup("MonitoringService");
				
			try {
				/*pick up a MonitoringService*/
				msBean = msHome.create();
				// A null bean returns null right after reporting. The remote and create failures
				// below report and fall through, also returning null because msBean was never
				// assigned.
				if (msBean == null) {
					String error = getErrorString("connectError");
					CZFWLog.addError(error);
					// Each error dialog is owned by a new frame that is never made visible.
					CZFWOptionDialog.showError(new JFrame(), error);
					System.out.println(error);
					return null;
				}
			} catch (RemoteException re) {
				String error = getErrorString("serviceStub");
				CZFWLog.addError(error);
				CZFWOptionDialog.showError(new JFrame(), error);
				System.out.println(error);
				System.out.println("Error: " + error + re.getMessage());
			} catch (CreateException ce) {
				String error = getErrorString("createException");
				CZFWLog.addError(error);
				CZFWOptionDialog.showError(new JFrame(), error);
				System.out.println(error);
				System.out.println("Error: " + error + ce.getMessage());
			}

        } catch (Exception e) {
			String error = getErrorString("initialContext");
			StringBuffer errString = new StringBuffer(80);
			errString.append(error).append("\n");
			errString.append(getErrorString("checkBean"));
			errString.append(getServerLocation());
			CZFWLog.addError(errString.toString());
			CZFWOptionDialog.showError(new JFrame(), errString.toString());
			System.out.println(errString.toString());
			e.printStackTrace();
        }
		return msBean;
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.base.CZSService#makeRequest(com.dorvovan.zms.cz.service.base.event.CZSServiceRequest, com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener, byte)
	 */
	public void makeRequest(CZSServiceRequest request,
		CZSServiceResponseListener cb,
		byte requestType) {
		// 93 = get, 94 = list, 124 = refresh
		switch (requestType) {
			// Operations are created here and not stored. Request types other than these three
			// match no case, so nothing is created and the callback is not called from here.
			case ZMSRequestTypes.GET:
				new CZMSGetOperRequest(this, request, cb);
				break;
			case ZMSRequestTypes.LIST:
				new CZMSListOperRequest(this, request, cb);
				break;
			case ZMSRequestTypes.MS_REFRESH:
				new CZMSRefreshOperRequest(this, request, cb);
				break;
		}
		
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.base.CZSService#getServiceNameKey()
	 */
	public String getServiceNameKey() {
		return "ms";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.base.CZSService#getServiceRequestName()
	 */
	public String getServiceRequestName() {
		return "MS";
	}

	public static String getErrorString(String key) {
		// Keys are resolved under this package's prefix and the shared error key; for example,
		// connectError is used when create returns null.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.ms.", CZMSResources.ERROR, key);
	}

	protected String getServerLocation() {
		// The location is read from the user's service settings under the MonitoringService name.
		// It is used both for the naming context and in the context error message.
		String serverLocation = CZUser.instance.
				getServiceLocation("MonitoringService");
		return serverLocation;
	}
	
	protected CZFWAbstractActionFactory createActionFactory() {
		// This service supplies no action factory or validator; both methods return null.
		return null;
	}

	protected CZFWAbstractActionValidator createActionValidator() {
		return null;
	}	
}
