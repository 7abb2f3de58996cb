/*
 * Client-side singleton for the admin service. When the class is first used, it creates its one
 * instance, which looks up the AdminService home through the server's naming context and creates a
 * remote bean unless the controller is simulating. Login, authentication, policy and service-list
 * calls build request objects, call that bean, and wrap the reply in a CZSServiceResponse. A
 * RemoteException shows an error dialog and leaves the wrapped response null. logOut runs the
 * viewport exit, the remote logout, config sync disposal, dialog closing and event manager
 * shutdown, then an optional local service stop, and finally ends the JVM.
 */
package com.dorvovan.zms.cz.service.admin;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.PolicyHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.nv.framework.server.ZMSLTFtpServerMgr;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.dialogs.CZSAdminLoginDlg;
import com.dorvovan.zms.cz.service.admin.menus.CZSAActionFactory;
import com.dorvovan.zms.cz.service.admin.menus.CZSAActionValidator;
import com.dorvovan.zms.cz.service.admin.oper.CZASOperRequest;
import com.dorvovan.zms.cz.service.admin.oper.CZSAdminServiceRequest;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.user.CZUser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

public class CZSAdminService extends CZSService{

	public static CZSAdminService instance()
	{
		// Returns the instance built by the static field at the bottom of the class.
		return instance;
	}
	

	private CZSAdminService()
	{   		
		// While simulating, no lookup is made and adminBean stays null, which the login methods
		// react to.
		if(!CZAAppController.SIMULATING)
			adminBean = getAdminService();	
		
	}

	/**
	 * getServiceStub
	 * 
	 * @see com.dorvovan.zms.cz.service.base.CZSService
	 */
	public Object getServiceStub() 
	{

		// Callers cast this to AdminService; it is null when the bean was not created.
		return adminBean;
	}
	/**
	 * Logs out current user.
	 * 
	 */
	public void logOut()
	{
		CZAAppFrame appFrame = (CZAAppFrame)instance().getFrame();
		// The current viewport runs its Exit action before any remote call is made.
		appFrame.getCurrentViewport().getViewportController().handleAction("Exit");

		AdminService bean;
		OperationStatus status = null;
		try{
			bean = (AdminService)getServiceStub();

			// Uses the session held by CZUser. A RemoteException shows the logOut error and leaves
			// status null, so the status checks below are skipped.
			status = bean.logout(CZUser.instance.getSessionData());

		}catch(RemoteException e)
		{                   
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                                    
			optDlg.showError(new JFrame(), getErrorString("logOut"), false);
		}
		// An INITIAL status is only traced, using the userLoggedOutByAdmin text; any other
		// non-success status shows its own description in a dialog.
		if(status != null && status.getStatus() != OperationStatus.SUCCESS)
		{
			if(status.getStatus() == OperationStatus.INITIAL)
			{
				CZFWLog.level2Trace(getErrorString("userLoggedOutByAdmin"));
			}
			else
			{
				CZFWOptionDialog optDlg = new CZFWOptionDialog();
				String errorMsg = status.getDescription();
				optDlg.showError(new JFrame(), errorMsg, false);
			}

		}
		//Dispose of the configuration sync service
		CZConfigSyncService.instance().dispose();

		//Close the windows which are opened
		try{
			// Registered components that are CZFWBaseJDialog are closed. Others fail the cast and
			// are skipped, so a frame in the list does not stop the loop.
			List l = ControlDorvovan.instance().getWindowManager().getRegisteredComponents();
			for(int i = 0; i < l.size(); i++)
			{
				try
				{
					CZFWBaseJDialog dlg = (CZFWBaseJDialog)l.get(i);
					dlg.closeTheDialog();
				}
				catch(ClassCastException cce)
				{
					//could be frame-- ignore for now
				}
			}
			
			// Stop the event pool
			CZFWSubscriber.eventManager.close();
			// Stop the event pool
			CZFWSubscriber.eventManager.close();
		}catch(Exception cle)
		{
			// Any failure while closing dialogs or the event manager shows a single EventMgrClose
			// error. Logout still continues to the server stop and the exit.
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                                    
			optDlg.showError(new JFrame(), getErrorString("EventMgrClose"), false);
		}

		if(CZUser.instance.isNetVisionUser())
		{
			 // Only isNetVisionUser sessions stop the local FTP server and run the stop script.
			 stopServer();
		}

		// On Logout, exit the JVM.
		System.exit(0);

	}
	/**
	 * Brings up the login dlg.
	 */
	public void login(CZFWNotifyListener listener, String name, String password)
	{
		if(adminBean != null)
		{
			// The listener and credentials are handed to the new dialog, and nothing else is done
			// with it here. Without a bean, the listener gets false at once.
			CZSAdminLoginDlg loginDlg = new CZSAdminLoginDlg(listener, name, password);       
		}
		else{
			//loading of bean failed, so notify failure
			listener.notify(new Boolean(false));                   
		}

	}

	/**
	 * Brings up the login dlg.
	 */
	public void login(CZFWNotifyListener listener)
	{
		// While simulating, no dialog is shown and the listener is not notified at all.
		if (CZAAppController.SIMULATING)
			return;
		if(adminBean != null)
		{   
			CZSAdminLoginDlg loginDlg = new CZSAdminLoginDlg(listener);       
		}
		else{
			//loading of bean failed, so notify failure
			listener.notify(new Boolean(false));                   
		}

	}

	/**
	 * @return String which is also visible in menus in CZAAppFrame
	 * @see com.dorvovan.zms.cz.service.base.CZSService
	 */
	public String getServiceNameKey() {
		return "Admin";
	}
	
	/**
	 * This method returns the request name used by the Listener 
	 * to identify what kind of event the listener supports
	 * 
	 * @return String
	 */
	public String getServiceRequestName()
	{
		// makeRequest stamps this value on every request as its requesting service.
		return "ADS";
	}

	/**
	 * Looks up the admin service home and creates the admin bean.
	 */	
	private AdminService getAdminService()
	{
		// This local variable shadows the field; the constructor stores the returned value.
		AdminService adminBean = null;

		try 
		{
			// getInitialContext and getServerLocation come from CZSService. Any exception from the
			// context, lookup or cast lands in the outer catch, which shows and logs the
			// initialContext error and returns null.
			Context ctx = getInitialContext(getServerLocation());
			if ( ctx == null)
			{
				System.err.println ( " Context is NULL. Could not get the initial context hence will fail the launch of the client. ");
			}

			Object objref = ctx.lookup ( "AdminService" );

			AdminServiceHome admHome = (AdminServiceHome)objref;
			try
			{
				adminBean = admHome.create();
				// A null from create shows connectError and returns null. A RemoteException or
				// CreateException shows its own message and falls through to return the still-null
				// bean.
				if(adminBean == null)
				{
					CZFWOptionDialog optDlg = new CZFWOptionDialog();
					optDlg.showError(new JFrame(), getErrorString("connectError"), false); 
					CZFWLog.addError(getErrorString("connectError")); 
					return null;               
				}                                    
			}catch(RemoteException re)
			{               
				CZFWOptionDialog optDlg = new CZFWOptionDialog();                    
				optDlg.showError(new JFrame(), getErrorString("serviceStub"), false);   
				CZFWLog.addError(getErrorString("serviceStub"));
				CZFWLog.addException("Error: "+getErrorString("serviceStub"), re);              
			}catch(CreateException ce)
			{
				CZFWOptionDialog optDlg = new CZFWOptionDialog();
				optDlg.showError(new JFrame(), getErrorString("createException"), false);                   
				CZFWLog.addError(getErrorString("createException"));
				CZFWLog.addException("Error: "+getErrorString("createException"), ce);
			}

		} catch (Exception e) {
			e.printStackTrace();
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                    
			optDlg.showError(new JFrame(), getErrorString("initialContext"), false);                 
			CZFWLog.addException(getErrorString("initialContext"), e);      
		}     
		return adminBean;
	}

	public CZSServiceResponse get(CZSAdminServiceRequest request)
	{

		BaseRequest getReq = null;
		BaseResponse response = null;
		

		try{	
			// Builds a GET request from the caller's handle and session. If building fails, the
			// exception is only logged and the null request is still passed to the bean.
			getReq = ZMSRequestFactory.createRequest(ZMSRequestTypes.GET,
					request.getHandle(),request.getSessionData());      
		}catch(Exception e)
		{
			CZFWLog.addException("Exception in ZMSRequest factory", e);
		}
		AdminService bean;
		try{                    
			bean = (AdminService)getServiceStub();   
			// A RemoteException shows the session error, and the result then wraps a null
			// response, so callers must check it.
			response = bean.get(getReq);
		}catch(RemoteException e)
		{                         
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                    
			optDlg.showError(new JFrame(), getErrorString("session"), false);	   	
			CZFWLog.addException(getErrorString("session"), e);
		}
		return new CZSServiceResponse(request, response);

	}

	public CZSServiceResponse authenticate(CZSAdminServiceRequest request)
	{
		CommonRequest loginReq = null;
		BaseResponse response = null;
		
		// No stored session is used; the login carries a new session with id 0.
		SessionData session = new SessionData(new SessionHandle());
		session.setSessionId(0);
		LoginData login = new LoginData(request.getName(), request.getPassword());
		try{	
			// If the local address lookup throws, the rest of the build is skipped and loginReq
			// stays null, yet it is still sent to authenticate.
			login.setClientIpAddress(java.net.InetAddress.getLocalHost().getHostAddress());
			CommonRequestElement reqElement = new CommonRequestElement(login);
			loginReq = new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE,session);
			if(CZUser.instance.isNetVisionUser())  
				//Specially for the NetVision login case, mention the requesting services type as ConfigService.
				loginReq.setRequestingServiceType("ConfigService");  
			loginReq.addCommonRequestElement(reqElement);
		}catch(Exception e)
		{
			CZFWLog.addException("Exception caught in ZMSRequest factory", e);      
		}
		AdminService bean;
		try{                    
			bean = (AdminService)getServiceStub();       
			response = bean.authenticate(loginReq);
		}catch(RemoteException e)
		{                         
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                    
			optDlg.showError(new JFrame(), getErrorString("authenticate"), false);  	   	
			CZFWLog.addException(getErrorString("authenticate"), e);
		}
		return new CZSServiceResponse(request, response);

	}
	public CZSServiceResponse getPolicy()
	{
		// Create a policy request.
		RootHandle rootHandle = new RootHandle(1,1,null);
		PolicyHandle policyHandle = new PolicyHandle(0,1,rootHandle);
		ADSPolicyData policyData = new ADSPolicyData(policyHandle);
		CommonRequest creq = new CommonRequest();
		creq.setReqType(ZMSRequestTypes.ADS_GET_POLICY);
		BaseFilter filter = new BaseFilter();
		FilterRequestElement freqElem = new FilterRequestElement(policyData,filter);
		freqElem.setRequestedServiceType("ADS");
		freqElem.setRequestingServiceType("ADS");
		creq.addCommonRequestElement(freqElem);
		
		BaseResponse response = null;
		AdminService bean;
		try
		{                    
			bean = (AdminService)getServiceStub();   
			// Goes through bean.get like the GET path, but with a hand-built CommonRequest of type
			// ADS_GET_POLICY.
			response = bean.get(creq);
		}catch(RemoteException e)
		{                         
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                    
			optDlg.showError(new JFrame(), "get policy failed", false);	   	
			CZFWLog.addException("get policy failed", e);
		}
		// There is no caller request, so the response wraps null as its request, and the failure
		// text is a literal rather than a bundle key.
		return new CZSServiceResponse(null, response);
	}
	public CZSServiceResponse listServiceRequest(CZSAdminServiceRequest request)
	{
		CommonRequest adsListReq = null;
		BaseResponse response = null;
		
		// Like authenticate, this uses a fresh session with id 0 rather than the user's stored
		// session.
		SessionData session = new SessionData(new SessionHandle());
		session.setSessionId(0);
		try{                    
			adsListReq = new CommonRequest(ZMSRequestTypes.ADS_LIST_SERVICES,session);     
			// The single element carries no data; the request type alone asks for the service
			// list.
			adsListReq.addCommonRequestElement(new CommonRequestElement(null));
		}catch(Exception e)
		{
			CZFWLog.addException("Exception caught in ZMSRequest factory", e);
		}
		AdminService bean;
		try{                    
			bean = (AdminService)getServiceStub();
			// Sent through makeRequest on the bean rather than get or authenticate.
			response = bean.makeRequest(adsListReq);
		}catch(RemoteException e)
		{                         
			CZFWOptionDialog optDlg = new CZFWOptionDialog();                    
			optDlg.showError(new JFrame(), getErrorString("listService"), false);	   	
			CZFWLog.addException(getErrorString("listService"), e);
		}
		return new CZSServiceResponse(request, response);

	}

	/**
	 * Tags the request with this service and request type and sends it.
	 */
	public void makeRequest(CZSServiceRequest request, CZSServiceResponseListener cb, byte requestType) {
		request.setRequestingService(getServiceRequestName());
		request.setRequestType(requestType);
		// DELETE requests keep their existing client data. Any other type replaces it with the
		// request type boxed as a Byte, so a GET request carries Byte(ZMSRequestTypes.GET).
		if ( requestType == ZMSRequestTypes.DELETE )
			request.setClientData(request.getClientData());
		else
			request.setClientData(new Byte(requestType));
		
		// Creating CZASOperRequest with this service, the request and the callback is the only
		// step taken; the object is not kept.
		new CZASOperRequest(this, request, cb);
	}	
	
	/**
	 * Gets the error String from the properties file
	 */
	public String getErrorString(String key)
	{
		// For example, getErrorString("logOut") reads key logOut from the properties.error bundle
		// under the admin service package.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", 
									  CZSAResources.ERROR,
									  key);
	}
	

	
	protected void stopServer()
	{
		try {

			// Stop the ftp server if it is running.
			ZMSLTFtpServerMgr.stopFTPServer();

			// Without the dorvovan.zmslt.stopServiceScript property, only a message is printed.
			String serviceStopScript = System
					.getProperty("dorvovan.zmslt.stopServiceScript");

			if (serviceStopScript != null) {
				// The script path comes from the dorvovan.zmslt.stopServiceScript system property
				// and runs as its own process.
				Process p = Runtime.getRuntime().exec(serviceStopScript);

				InputStream is = p.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));

				String s;

				// Each line of the script's standard output is echoed until the stream ends, so
				// this call waits until the script closes its output.
				while ((s = reader.readLine()) != null) {
					System.out.println(s);
				}

				System.out
						.println("Initiated shutdown of ZMS LT Service...");

			} else {
				System.out
						.println("Not able to stop ZMS LT service...Script file not specified.");
			}

		} catch (Exception e2) {
			// Any failure from the FTP stop or the script is only printed, and logOut then goes on
			// to System.exit.
			e2.printStackTrace();
		}
		

	
	}

	protected CZFWAbstractActionFactory createActionFactory()
	{
		// Supplies the admin-specific action factory; the matching validator comes from
		// createActionValidator below.
		return new CZSAActionFactory();
	}
	

	protected CZFWAbstractActionValidator createActionValidator()
	{
		return new CZSAActionValidator();
	}

	//variable denoting the admin bean
	private AdminService adminBean = null;

	//Variable denoting an instance of this class
	private static final CZSAdminService instance = new CZSAdminService();

}
