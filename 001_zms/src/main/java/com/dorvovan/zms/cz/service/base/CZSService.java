package com.dorvovan.zms.cz.service.base;

import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.swing.JFrame;

/**
 * CZSService 
 * Base class for all Services, allows access to global services and components
 * 
 */
public abstract class CZSService {
	//Constants
	
	/* CONFIG SERVICE*/
        /** String representing the name of the CONFIG Service. */
    public static final String CONFIGSERVICENAME = "Config";
    
     /** String representing the name of the CONFIG SYNC Service. */
    public static final String CONFIGSYNCSERVICENAME = "Config";
    
     /** String representing the name of the ADMIN Service. */
    public static final String ADMINSERVICENAME = "Admin";
    
    public static final String PERFSERVICENAME = "Perf";
    
    public static final String FAULTSERVICENAME = "Fault";
    
    public static final String DIAGSERVICENAME = "Diags";
    
    public static final String DUMPRESTORESERVICENAME = "DumpRestore";
    
    /** String representing the name of the Monitoring Service. */
    public static final String MONITORINGSERVICENAME = "ms";
    
    /** String representing the name of the Scheduler Service. */
    public static final String SCHEDULERSERVICENAME = "Scheduler";

	/* Service Requests */
    
   	/** String representing the name of the CONFIG service request. */	
	public final static String CONFIG_REQUEST_NAME = "CS";

	/** String representing the name of the ADS service request. */	
	public final static String ADMIN_REQUEST_NAME = "ADS";

	/** String representing the name of the PS service request. */	
	public final static String PERF_REQUEST_NAME = "PS";

	/** String representing the name of the FS service request. */	
	public final static String FAULT_REQUEST_NAME = "FS";
	
	/** String representing the name of the CSS service request. */	
	public final static String CONFIGSYNC_REQUEST_NAME = "CSS";
	
	/** String representing the name of the DGS service request. */	
	public final static String DIAG_REQUEST_NAME = "DGS";
	
	/** String representing the name of the DR service request. */	
	public final static String DUMPRESTORE_REQUEST_NAME = "DR";	
	
	/** String representing the name of the MS service request. */	
	public final static String MS_REQUEST_NAME = "MS";
	
	/** String representing the name of the SCHD service request. */	
	public final static String SCHEDULER_REQUEST_NAME = "SCHD";

	//Members
	private JFrame frame;
	/**
	 * Created on first use and then reused for every lookup by this service.
	 */
	private Context initialContext=null;
	
	private CZFWAbstractActionFactory actionFactory;
	private CZFWAbstractActionValidator actionValidator;

	//Constructor
	public CZSService() {
		//Initialize
		this.actionFactory = createActionFactory();
		this.actionValidator = createActionValidator();
	}
	
	/**
	 * Gets the URL that the Name service resides on.
	 * This is the location of JNDI
	 * @return
	 */
	protected String getNameServiceLocation(){
		  return CZUser.instance.getServiceLocation("JNDI");
	}
	
	/** Gets a resource string from the given service bundle, resource file and key.
	 * @param service the service bundle path.
	 * @param file the resource file.
	 * @param key The resource key.
	 */
	public static final String getString(String service, String file, String key)
	{
			return CZRResBundle.getString(service, file, key);
	}

	/** This method attempts to peform a lookup on a particular Service, passing in its Name 
	 * @return The service, or null if it was not found.
	 * @param serviceName the name as found in the JNDI of the service to lookup.
	 */	
	public EJBHome lookup(String serviceName)
			throws Exception
	{
		Context ctx=null;
		EJBHome home=null;
			
		// The server location is read on every call, but only the first call creates the context;
		// later location changes have no effect.
		ctx=getInitialContext(getServerLocation());
			
		if(ctx!=null){
			// JNDI lookup failures propagate as exceptions; null is returned only when no context
			// exists.
			home=(EJBHome)ctx.lookup(serviceName);		
		}
	
		return home;
	}

	public Context getInitialContext(String url) 
			throws Exception {
			
		if(initialContext==null){
			initialContext=getServiceContext(url);
		}
		return initialContext;		
	}	
	
	/** This method should be called when the service is created.  It allows the service any setup processing.
	 * @param frame The overall application frame.
	 */
	public void initializeService(JFrame frame) {
		this.frame = frame;
	}
	
	public void setFrame(JFrame frame) {
		this.frame = frame;
	}
	
	public JFrame getFrame() {
		return frame;
	}
	
	public CZFWAbstractActionFactory getActionFactory(){
		return actionFactory;
	}

	public CZFWAbstractActionValidator getActionValidator(){
		return actionValidator;
	}
	
	/**
	 * @param request
	 * @param listener
	 * @param requestType
	 */
	public abstract void makeRequest(CZSServiceRequest request, CZSServiceResponseListener listener,byte requestType);

	/**
	 * @param request
	 * @param listener
	 * @param requestType
	 * @param eventListener
	 */
	public void makeRequest(CZSServiceRequest request, CZSServiceResponseListener listener,byte requestType, EventListenerItf eventListener) {
	}

	public void dispose(){
	}
	
	/**
	 * Returns an object that the Service uses to make service requests.
	 * This object is service specific, i.e. may be Config, Admin, Perf class.  
	 * @return
	 */
	public abstract Object getServiceStub();
	
	/**
	 * Returns the resource key that maintains the name of the service. 
	 * @return
	 */
	public abstract String getServiceNameKey();
		
	/**
	 * Returns the shorthand name used for service requests.
	 * @return
	 */
	public abstract String getServiceRequestName();

	protected abstract CZFWAbstractActionFactory createActionFactory();

	protected abstract CZFWAbstractActionValidator createActionValidator();

    protected String getServerLocation(){
    	String serverLocation=System.getProperty("ServerHome"); //$NON-NLS-1$
    	if(serverLocation==null){
    		serverLocation=CZRResBundle.getString("properties.framework", "Server_Home"); //$NON-NLS-2$
    	}
    	else{
        	String port=null;
    		int i= serverLocation.indexOf(":"); //$NON-NLS-1$
    		// A leading colon at index 0 also counts as no port.
    		if(i <= 0) {
    			serverLocation="t3://"+serverLocation+":7001";
    		}
    		else {
    			serverLocation = "t3://"+serverLocation;
    		}
    			
    	}

    	return serverLocation;
    }

    private Context getServiceContext(String serverLocation)
		throws Exception
	{
    	String user=null;
    	String password=null;

    	user="guest";
    	password="<PASSWORD>";
    	
    	Properties p=new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");  //$NON-NLS-1$
		
		CZFWLog.level2Trace("Server Location = "+serverLocation);
		p.put(Context.PROVIDER_URL, serverLocation); 
		
		// Credentials are sent only when a user is set, and a null password becomes an empty
		// string.
		if(user!=null) {
			p.put(Context.SECURITY_PRINCIPAL, user); 
			if(password == null) {
				password="";
			}
			p.put(Context.SECURITY_CREDENTIALS, password); 
		}	
		
		return (new InitialContext(p));
	}	
    
 }
