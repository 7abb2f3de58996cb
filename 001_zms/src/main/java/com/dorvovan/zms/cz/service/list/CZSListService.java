/*
 * Provides one shared client for the ConfigService bean that the list requests use. The single
 * instance is built when the class is initialised. Unless the application is simulating, its
 * constructor calls getListService, which looks up the ConfigService home for the user's
 * ConfigService location, creates the bean and keeps it for getServiceStub. The list and listAll
 * methods hand this service to request objects and do not use makeRequest, which does nothing.
 * Failures during lookup or creation are shown in an error dialog and printed, and they leave the
 * stub null.
 */
package com.dorvovan.zms.cz.service.list;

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
import com.dorvovan.zms.cz.service.list.oper.CZSListAllOperRequest;
import com.dorvovan.zms.cz.service.list.oper.CZSListOperRequest;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

public class CZSListService extends CZSService 
{
    
   /**
    * Built during class initialisation, so the bean lookup runs the first time the class is used;
    * CZUser.instance must be ready by then, because getServerLocation reads it.
    */
   private static final CZSListService instance = new CZSListService();

   public static CZSListService instance ()
   {
      return instance;
   }
   
   /**
    * Private so that instance() is the only way in; the null initialiser on configBean runs before
    * this body even though it is written last, so the assignment made here is kept.
    */
   private CZSListService()
   {
      // For smoke testing we do not want to do anything here
      // If this is set to true, skip the rest of Constructor
      if (CZAAppController.SIMULATING)
      {
          // When simulating, no naming lookup is made and the stub stays null.
          return;
      }
       
      // call this only if we are not in smoketest
      configBean = getListService(); 
   }
   
   //////////////////////////////////////////////////////////////////////////////
   ///                  Begin List Service Requests                         /// 
   //////////////////////////////////////////////////////////////////////////////
             
   public void list(CZSListServiceRequest request, 
		                CZSServiceResponseListener cb)
   {
      // Only constructs the request object from this service, the request and the callback; the
      // object is not kept here, so any work and any reply are left to it.
      new CZSListOperRequest(this, request, cb);
   }
   
   public void listAll(CZSListServiceRequest request, 
		                CZSServiceResponseListener cb)
   {
		// Same as list, but builds the list-all request type.
		new CZSListAllOperRequest(this, request, cb);
   }
   
   //////////////////////////////////////////////////////////////////////////////
   ///                      END List Service Requests                        ///
   //////////////////////////////////////////////////////////////////////////////
   //////////////////////////////////////////////////////////////////////////////

  /**
     * Overrides the base class implementation. This method returns
     * the appropriate ejb bean for the CS configuration service that 
     * we would then do our service from.
     * @return the ConfigService instance
     */
    public Object getServiceStub()
    {
        // Null when simulating or when getListService failed, so callers must allow for that.
        return configBean;
    }

    /**
     * Overrides the base class implementation. This method is not
     * used by the List service in favor of doing the appropriate 
     * request specific methods.
     */
    public void makeRequest(
            CZSServiceRequest request, 
            CZSServiceResponseListener listener, 
            byte requestType)
    {
    	
    }
    
    
    /**
     * Returns the name key of the List service.
     */
    public String getServiceNameKey()
    {
    	return "List";
    }

    
    public String getServiceRequestName()
    {
    	return "CS";
    }
         
    /**
     * Looks up the error string in the list service error resources.
     *
     */
    public static String getErrorString(String key)
    {
        // Reads the key from the same bundle named by CZSLResources.ERROR, under the list service
        // prefix; for example, "connectError" gives the connect failure text.
        return CZRResBundle.getString(
                "com.dorvovan.zms.cz.service.list.",
                "properties.error",
                key);
    }
        
    protected String getServerLocation()
    {
        // Used both to build the naming context and in the failure message.
        return CZUser.instance.getServiceLocation("ConfigService");
    }

    protected CZFWAbstractActionFactory createActionFactory()
    {
        return null;
    }

    protected CZFWAbstractActionValidator createActionValidator()
    {
        return null;
    }
           
    
   /**
   * Creates the ConfigService (list service) bean.
   */    
   private ConfigService getListService()
   {
      ConfigService configBean = null;
      try
      {
         Context ctx = this.getInitialContext(this.getServerLocation());
         // A missing name or a home of the wrong type lands in the outer catch with the
         // initialContext message.
         ConfigServiceHome configHome = (ConfigServiceHome)ctx.lookup("ConfigService");
       
            try
            {
         
               configBean = configHome.create();
               // A null bean is reported as a connect error, and the method returns null at once.
               if (configBean == null)
               {
                                
                  new CZFWOptionDialog();
                  CZFWOptionDialog
                         .showError(
                                    new JFrame(), 
                                    getErrorString("connectError"));
                         
                  System.out.println(getErrorString("connectError"));
                
                  return null;
               }
            }
            catch(RemoteException re)
            {
                                
               // After a RemoteException or CreateException, execution falls through and returns
               // the still-null configBean.
               new CZFWOptionDialog();
               CZFWOptionDialog
                      .showError(
                                 new JFrame(),
                                 getErrorString("serviceStub"));
                      
               System.out.println(
                     getErrorString("serviceStub"));
                      
               System.out.println(
                     "Error: " + getErrorString("serviceStub")
                     + re.getMessage() );
                      
            }
            catch(CreateException ce)
            {
                                
                new CZFWOptionDialog();
                CZFWOptionDialog
                       .showError(
                                  new JFrame(),
                                  getErrorString("createException"));
                       
                System.out.println(
                    getErrorString("createException"));
                       
                System.out.println(
                    "Error: " + getErrorString("createException")
                    + ce.getMessage()  );
                                
            }
         }
         catch(Exception e)
         {                  
            new CZFWOptionDialog();
            String errorString = getErrorString("initialContext");
            // The message is initialContext, a newline, checkBean, and then the server location
            // with no separator.
            errorString += "\n" + getErrorString("checkBean");
            errorString += this.getServerLocation();
                                
            CZFWOptionDialog
                .showError(
                                    new JFrame(),
                    errorString);

            System.out.println(errorString);
            e.printStackTrace();
   
         }

         // Either the created bean or null; the constructor stores it in configBean.
         return configBean;
        
   }
   
   // An instance of the Config bean
   private ConfigService configBean = null; 
   
}
