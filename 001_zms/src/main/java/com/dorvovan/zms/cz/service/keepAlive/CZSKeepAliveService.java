package com.dorvovan.zms.cz.service.keepAlive;

import com.dorvovan.zms.common.kabean.KeepAlive;
import com.dorvovan.zms.common.kabean.KeepAliveHome;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWReusableConfirmationDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

/**
 * Wraps one KeepAlive bean for a single server location; the thread creates one of these for each
 * distinct server location.
 */
public class CZSKeepAliveService extends CZSService
{
    
    // this is the greeting that will be passed to the
    // KeepAlive bean
    private static String HI = "Hi";
    
    private String serverLocation;
    
    /**
     * Creates a CZSKeepAliveService for the given server location.
     */    
    public CZSKeepAliveService(String serverLocation)
    {
        // The location is stored before the SIMULATING check, so getServerLocation() still works
        // when no bean is created.
        this.serverLocation = serverLocation;
        // For smoke testing we do not want to do anything here
        // If this is set to true, skip the rest of Constructor
        if (CZAAppController.SIMULATING)
        {
            return;
        }

        // call this only if we are not in smoketest
    	keepAliveBean = getKeepAliveService();  
    }
    
    /**
     * Overrides the base class implementation. This method returns
     * a KeepAlive instance that 
     * we would then do our service from.
     * @returns the KeepAlive instance
     */
    public Object getServiceStub()
    {
        return keepAliveBean;
    }
    
    /**
     * Gets the KeepAlive object from the bean server.
     */
    private KeepAlive getKeepAliveService()
    {
        KeepAlive keepAliveBean = null;
        try
        {
            // Any failure in the lookup or in the context, including a wrong home type, falls
            // through to the outer catch. That catch reports the location that was tried.
            Context ctx = getInitialContext(getServerLocation());
            KeepAliveHome keepAliveHome = 
                (KeepAliveHome)ctx.lookup("KeepAlive");
            
            try
            {
                keepAliveBean = keepAliveHome.create();
                if (keepAliveBean == null)
                {                  
                    new CZFWOptionDialog();
                    CZFWOptionDialog
                           .showError(
                                      new JFrame(),
                                    getErrorString("connectError"),
                                      false);
                    
                    System.out.println(getErrorString("connectError"));  
                    // This returns the same null value that the end of the method would return;
                    // the early return only skips the remaining code.
                    return null;
                }
            }
            catch(RemoteException re)
            {                  
                new CZFWOptionDialog();
                CZFWOptionDialog
                       .showError(
                                  new JFrame(),
                                getErrorString("serviceStub"),
                                  false);
                
                System.out.println(getErrorString("serviceStub")); 
                System.out.println("Error: " + getErrorString("serviceStub")
                                   + re.getMessage() );
                
            }
            catch(CreateException ce)
            {                  
                new CZFWOptionDialog();
                CZFWOptionDialog
                       .showError(
                                  new JFrame(),
                                getErrorString("createException"),
                                  false);
                
                System.out.println(getErrorString("createException")); 
                System.out.println("Error: " 
                                   + getErrorString("createException")
                                   + ce.getMessage()  );
            }
        }
        catch(Exception e)
        {           
            new CZFWOptionDialog();
            String errorString = getErrorString("initialContext");  
            errorString += "\n" + getErrorString("checkBean"); 
            errorString += getServerLocation();
                        
            CZFWOptionDialog
                   .showError(
                              new JFrame(),
                              errorString,
                               false);
            
            System.out.println(getErrorString("initialContext")); 
            e.printStackTrace();
        }
        
        // This is null after any failure, so later calls to ping() will throw and go through the
        // error path of ping().
        return keepAliveBean;
    }
    
    /**
     * Sends a greeting to the KeepAlive bean. On failure the error
     * is logged and a confirmation dialog, created once, is shown.
     */
    public void ping()
    {
        try
        {
            CZFWLog.level3Trace("CZSKeepAliveService.ping() server @"
                                + serverLocation);
            // With a null bean (in simulation or after a failed create) this throws
            // NullPointerException, and that is handled as a failed ping.
            keepAliveBean.hello(HI);
        }
        catch(Exception e)
        {
            // The message and dialog are built on the first failure only. Later failures reuse
            // them, so the user sees the same dialog again and does not get a new window on each
            // period.
            if (dlg == null)
            {
                errorString = CZRResBundle.getString(
                                  "com.dorvovan.zms.cz.service.keepAlive.",
                                  "properties.error",
                                  "helloException")
                              + " at " + serverLocation + ".\n"
                              + CZRResBundle.getString(
                                  "com.dorvovan.zms.cz.service.keepAlive.",
                                  "properties.error",
                                  "helloExceptionCont");
                dlg = new CZFWReusableConfirmationDialog(
                                  CZFWParentFrame.getFrame(),
                                  errorString);
            }
            CZFWLog.addError(errorString);
            // This runs on the keep-alive thread rather than the Swing event thread.
            dlg.setVisible(true);
        }
    }
    
    /**
     * This method does not apply for the KeepAlive service
     */
    public void makeRequest(
                            CZSServiceRequest request, 
                            CZSServiceResponseListener cb,
                            byte requestType)
    {}
    
    /**
     * This method does not apply for the KeepAlive service
     */
    public String getServiceNameKey()
    {
        return null;
    }
    
    /**
     * This method does not apply for the KeepAlive service
     */
    public String getServiceRequestName()
    {
        return null;
    }
    
    /**
     * Looks up the error string in the keep-alive error resources.
     *
     */
    public static String getErrorString(String key)
    {
        return CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.keepAlive.",
                "properties.error",
                key);
    }
        
    protected String getServerLocation()
    {
    	return this.serverLocation;
    }

    protected CZFWAbstractActionFactory createActionFactory()
    {
        return null;
    }

    protected CZFWAbstractActionValidator createActionValidator()
    {
        return null;
    }
           
    // An instance of the KeepAlive bean
    private KeepAlive keepAliveBean = null;   
    
    // Attributes
    private String errorString; 

    private CZFWReusableConfirmationDialog dlg = null;
    
 }
