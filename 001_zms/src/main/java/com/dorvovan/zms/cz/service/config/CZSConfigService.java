/*
 * Singleton entry point on the client for the remote configuration service. Initializing the class
 * builds the one instance, whose constructor, unless the app is simulating, looks up the
 * ConfigService home by name in a naming context for the user's configured location and creates
 * the bean. Each failure during that setup shows an error dialog and prints to standard output.
 * makeRequest maps a request-type byte to mod, add, perform, view or delete, each of which hands
 * this service, the request and the callback to a new operation-request object.
 */
package com.dorvovan.zms.cz.service.config;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionFactory;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionValidator;
import com.dorvovan.zms.cz.service.config.oper.CZSAddOperRequest;
import com.dorvovan.zms.cz.service.config.oper.CZSDeleteOperRequest;
import com.dorvovan.zms.cz.service.config.oper.CZSModOperRequest;
import com.dorvovan.zms.cz.service.config.oper.CZSPerformOperRequest;
import com.dorvovan.zms.cz.service.config.oper.CZSViewOperRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

/**
 * CZSConfigService.java
 */
public class CZSConfigService extends CZSService
{
	/**
	 * instance
	 */
	public static CZSConfigService instance()	{
		// The instance is built when the class initializes, so the first call here runs the bean
		// lookup and may show error dialogs.
		return instance;
	}

	/**
	 * CZSConfigService
	 */
	private CZSConfigService()	
	{
		// In simulation no lookup is made and configBean stays null, so getServiceStub returns
		// null.
		if( !CZAAppController.SIMULATING)
		{
			configBean = getConfigService();
		}
	}
	/**
	 * 
	 * getServiceStub
	 * @return Object
	 */
	public Object getServiceStub()
	{
		return configBean;
	}
	/**
	 * 
	 * getConfigService
	 * @return ConfigService
	 */
	private ConfigService getConfigService() 
	{
		ConfigService configBean = null;
		
		try
		{
			Context ctx = getInitialContext(getServerLocation());
			// A failed lookup, or a home object that fails this cast, lands in the outer catch
			// below.
			ConfigServiceHome configHome = (ConfigServiceHome)ctx.lookup("ConfigService");
			
			try
			{
				configBean = configHome.create();
				if( configBean == null)
				{
				    CZFWOptionDialog dial = new CZFWOptionDialog();
				    dial.showError(new JFrame(), CZSConfigService.getErrorString("connectError"), false);
				    System.out.println( CZSConfigService.getErrorString("connectError"));
					return null;
				}
			}
			catch( RemoteException re)
			{
			    // After either this failure or the CreateException below, configBean is still
			    // null, so the method falls through to return null, as every failure path here
			    // does.
			    CZFWOptionDialog dial = new CZFWOptionDialog();
			    dial.showError(new JFrame(), CZSConfigService.getErrorString("serviceStub"), false);
				System.out.println( CZSConfigService.getErrorString("serviceStub"));
				System.out.println("Error: " + CZSConfigService.getErrorString("serviceStub") + re.getMessage());
			}
			catch( CreateException ce)
			{
			    CZFWOptionDialog dial = new CZFWOptionDialog();
			    dial.showError(new JFrame(), CZSConfigService.getErrorString("createException"), false);
					System.out.println( CZSConfigService.getErrorString("createException"));
					System.out.println("Error: " + CZSConfigService.getErrorString("createException") + ce.getMessage());
			}
		}
		catch(Exception e)
		{
		    CZFWOptionDialog dial = new CZFWOptionDialog();
		    String errorString = CZSConfigService.getErrorString("initialContext");
		    // The checkBean text is followed directly by the server location, with no separator.
		    errorString = errorString + "\n" + CZSConfigService.getErrorString("checkBean")+getServerLocation();
		    dial.showError(new JFrame(), errorString, false);
			System.out.println( CZSConfigService.getErrorString("initialContext"));
			e.printStackTrace();
		}
		return configBean;
	}
	
	/**
	 * mod
	 * @param request
	 * @param cb
	 */
	public void mod(CZSServiceRequest request, CZSServiceResponseListener cb) {
		// The new request object is not stored; this method keeps no reference to it or to its
		// outcome.
		new CZSModOperRequest(this, request, cb);
	}
	
	/**
	 * add
	 * @param request
	 * @param cb
	 */
	public void add(CZSServiceRequest request, CZSServiceResponseListener cb) {
		new CZSAddOperRequest(this, request, cb);
	}
	
	/**
	 * perform
	 * @param requestType
	 * @param request
	 * @param cb
	 */
	public void perform(byte requestType,CZSServiceRequest request, CZSServiceResponseListener cb) {
		new CZSPerformOperRequest(this, request, cb,requestType);
	}
	
	/**
	 * view
	 * @param request
	 * @param cb
	 */
	public void view(CZSServiceRequest request, CZSServiceResponseListener cb) {
		new CZSViewOperRequest(this, request, cb);
	}
	
	/**
	 * delete
	 * @param request
	 * @param cb
	 */
	public void delete(CZSServiceRequest request, CZSServiceResponseListener cb) {
		new CZSDeleteOperRequest(this, request, cb);
	}

	/**
	 * makeRequest
	 * @param request
	 * @param cb
	 * @param requestType
	 */
	public void makeRequest(CZSServiceRequest request, CZSServiceResponseListener cb, byte requestType) {
		// MOVE and LT_MANAGE both go to perform, which passes the type on; any other type matches
		// no case, so nothing is sent and cb is not called here.
		switch (requestType) {
			case ZMSRequestTypes.MODIFY :
				mod(request, cb);
				break;
			case ZMSRequestTypes.ADD :
				add(request, cb);
				break;
			case ZMSRequestTypes.MOVE :
			case ZMSRequestTypes.LT_MANAGE :
				perform(requestType,request, cb);
				break;
			case ZMSRequestTypes.GET :
				view(request, cb);
				break;
			case ZMSRequestTypes.DELETE :
				delete(request, cb);
				break;
		}
	}
	
	/**
	 * getServiceNameKey
	 * @return
	 */
	public String getServiceNameKey() {
		return "Config";
	}
	
	/**
	 * getServiceRequestName
	 * @return
	 */
	public String getServiceRequestName() {
		return "CS";
	}
	
	/**
	 * getErrorString
	 * @param key
	 * @return
	 */
	public static String getErrorString(String key)
	{
		// Static, so it works inside the constructor before instance is assigned; keys used in
		// this class include connectError, serviceStub, createException, initialContext and
		// checkBean.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", CZSCResources.ERROR, key);
	}
	
	/**
	 * getServerLocation
	 * @return
	 */
	protected String getServerLocation() 
	{
		// CZUser.instance must be set before this class first initializes outside simulation,
		// because the constructor's lookup calls this.
		return CZUser.instance.getServiceLocation("ConfigService");
	}
	
	/**
	 * createActionFactory
	 */
	protected CZFWAbstractActionFactory createActionFactory() 
	{
		return new CZSCActionFactory();
	}
	
	/**
	 * createActionValidator
	 */
	protected CZFWAbstractActionValidator createActionValidator() 
	{
		return new CZSCActionValidator();
	}
	
	/**
	 * Declared after the methods but still a static initializer, so construction runs once, when
	 * the class initializes.
	 */
	private static final CZSConfigService instance = new CZSConfigService();
	private ConfigService configBean = null;
}
