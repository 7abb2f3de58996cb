package com.dorvovan.zms.cz.service.dumpRestore;

import com.dorvovan.zms.common.basics.BaseData;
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
import com.dorvovan.zms.cz.service.dumpRestore.menus.CZSDRActionFactory;
import com.dorvovan.zms.cz.service.dumpRestore.menus.CZSDRActionValidator;
import com.dorvovan.zms.cz.service.dumpRestore.oper.CZSDumpRestoreOperRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.dr.DrBean.DumpRestoreService;
import com.dorvovan.zms.dr.DrBean.DumpRestoreServiceHome;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.swing.JFrame;

/**
 * Description of the Class
 * 
 * 
 */
public class CZSDumpRestoreService extends CZSService
{

   /**
    * Constructor for the ServiceController object
    */
   public CZSDumpRestoreService()
   {
      // The remote bean is only created against a real server; when simulating, drBean stays null
      // and getServiceStub returns null.
      if (!CZAAppController.SIMULATING)
      {
         drBean = getDRService();
      }
   }

   /**
    * Gets controller instance.
    */
   public static CZSDumpRestoreService instance()
   {
      // The singleton is built during class initialization, so the first call to instance() runs
      // the constructor and its remote lookup.
      return instance;
   }

   /**
    * Performs the actions necessary to free all allocated resources.
    */
   public void dispose()
   {
		// Remove bean on server
		try
		{
			 ((EJBObject)drBean).remove();
		} 
		catch (Exception e)
		{
			 // A failed remove is reported but does not stop super.dispose() from running below.
			 String error = getErrorString("removeBeanException");
			 CZFWLog.addError(error);
			 CZFWLog.addException(e);
			 CZFWOptionDialog.showInfo(new JFrame(), error);
		}
      super.dispose();
   }

   /**
    * Returns the server location.
    */
   protected String getServerLocation()
   {
      // The location key must match the name used by lookup in getDRService.
      return CZUser.instance.getServiceLocation("DumpRestoreService");
   }

   /**
    * Gets the serviceStub for this service
    */
   public Object getServiceStub()
   {
      return drBean;
   }

   /**
    * Looks up the home interface and creates the remote DumpRestoreService object. Errors are reported to the user and
    * logged.
    * 
    */
   private DumpRestoreService getDRService()
   {
      DumpRestoreService drBean = null;
      try
      {
         // Any failure in the lookup or the cast lands in the outer catch with the initial-context
         // message, not the inner ones.
         DumpRestoreServiceHome drHome = (DumpRestoreServiceHome)lookup("DumpRestoreService");
         try
         {
            drBean = drHome.create();
            if (drBean == null)
            {
               // A null from create() is reported as a connection error and returns null directly.
               CZFWOptionDialog.showError(new JFrame(), getErrorString("connectError"));
               CZFWLog.level3Trace(getErrorString("connectError"));
               CZFWLog.addError(getErrorString("connectError"));
               return null;
            }
         } 
         catch (RemoteException re)
         {
            // After a RemoteException or CreateException drBean is still null, so the method
            // returns null after the error is shown.
            CZFWOptionDialog.showError(new JFrame(), getErrorString("serviceStub"));
            CZFWLog.level3Trace(getErrorString("serviceStub") + re.getMessage());
            CZFWLog.addError(getErrorString("serviceStub"));
            CZFWLog.addException(re);
         } 
         catch (CreateException ce)
         {
            CZFWOptionDialog.showError(new JFrame(), getErrorString("createException"));
            CZFWLog.level3Trace(getErrorString("createException"));
            CZFWLog.addError(getErrorString("createException") + ce.getMessage());
            CZFWLog.addException(ce);
         }
      } 
      catch (Exception e)
      {
         // The service name is spliced between two framework messages, giving one dialog text
         // across two lines.
         String errorString = CZRResBundle.getString("properties.framework-errors", "initialContext") + " DumpRestoreService" + ".\n"
            + CZRResBundle.getString("properties.framework-errors", "initialContextCont");
         CZFWOptionDialog.showError(new JFrame(), errorString);
         CZFWLog.level3Trace(errorString);
         CZFWLog.addError(errorString);
         CZFWLog.addException(e);
      }
      // Callers must handle null: every failure path ends here with drBean unset.
      return drBean;
   }

   /**
    * A Single Request the Web to preform an Operation on a single data Object.
    * 
    * @param data
    *            Object supporting an operation.
    * @param requestType
    *            Operation requested see CZSServiceReqMap for valid operations.
    * @param listener
    *            Object called on response received.
    */
   public void makeRequest(BaseData data, byte requestType, CZSServiceResponseListener listener)
   {
      CZSServiceRequest serviceReq = new CZSServiceRequest();
      serviceReq.add(data);

      // The request is tagged with "DR", the name from getServiceRequestName, so responses route
      // back to this service.
      serviceReq.setRequestingService((instance()).getServiceRequestName());

      makeRequest(serviceReq, listener, requestType);
   }

   /**
    * A Single Request sent to the Web Server to preform an operation on a Vector of data.
    */
   public void makeRequest(Vector data, byte requestType, CZSServiceResponseListener listener)
   {
      CZSServiceRequest serviceReq = new CZSServiceRequest(data);
      serviceReq.setRequestingService((instance()).getServiceRequestName());

      makeRequest(serviceReq, listener, requestType);
   }

   /**
    * Build and place the request on the ServerRequestQueue
    * 
    * @param request
    *            request that needs to be added to the MulticastBus for the CZSOperationHandler(s).
    * @param cb
    *            The Listener that will be notified of a response from the CZSOperationHandler(s).
    */
   public void makeRequest(CZSServiceRequest request, CZSServiceResponseListener cb, byte requestType)
   {
      // Only the dump/restore request types (20 - 26) are handled by this service
      switch (requestType)
      {
         // Any other request type falls through the switch silently: no request is built and the
         // listener is never called.
         case ZMSRequestTypes.DR_DUMP:
         case ZMSRequestTypes.DR_RESTORE:
         case ZMSRequestTypes.DR_LIST:
         case ZMSRequestTypes.DR_GET:
         case ZMSRequestTypes.DR_MODIFY:
         case ZMSRequestTypes.DR_DELETE:
         case ZMSRequestTypes.DR_ADD:
            request.setRequestType(requestType);
            // The operation request is created for its side effect; the reference is not kept.
            new CZSDumpRestoreOperRequest(this, request, cb);
            break;
      }
   }

   /**
    * Get String to use in standard dialogs, etc.
    */
   public String getServiceNameKey()
   {
      return "DumpRestore";
   }

   /**
    * Returns the service name for requests
    */
   public java.lang.String getServiceRequestName()
   {
      return "DR";
   }

   /**
    * Gets the localized error String given its key.
    */
   public static String getErrorString(String key)
   {
      // Frameworks Errors use the sub-directory of resources, ending in a
      // period.
      // Each layers error messages are found in their own branch.
      return CZRResBundle.getString("com.dorvovan.zms.cz.service.dumpRestore.", "properties.errors", key);
   }

   /**
    * Create a CZFWActionFactory for this app. This factory supplies the instances of the CZFWAction subclasses for use by the
    * Menu and the ButtonPanel
    * 
    * @return CZFWAbstractActionFactory instance;
    */
   protected CZFWAbstractActionFactory createActionFactory()
   {
      return new CZSDRActionFactory();
   }

   /**
    * Create a CZFWAbstractActionValiator for this app. This validator determines that status of various fields in the Menu and
    * ButtonBar having to do with Selection Management(&/or Operation Management). If not supplied, some default management is
    * provided.
    * 
    * @return CZFWAbstractActionValidator instance;
    */
   protected CZFWAbstractActionValidator createActionValidator()
   {
      return new CZSDRActionValidator();
   }

   /** Instance of the controller that is always accessible */
   private static final CZSDumpRestoreService instance = new CZSDumpRestoreService();
   /**
    * Never read or assigned in the shown code.
    */
   private static DumpRestoreServiceHome diagHome = null;
   /** EJB Remote Reference */
   private DumpRestoreService drBean = null;
}
