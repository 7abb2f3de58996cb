/*
 * Client-side singleton for the fault server. The instance is built during class initialization.
 * Unless the application is simulating, the constructor copies the framework event manager and
 * looks up the FaultService session bean. It finds the bean through JNDI, at a location taken from
 * the user's settings or the FSHome system property. The constructor also registers the alarm
 * severity colors. The add, modify, delete, get, list and sync methods each construct an operation
 * object bound to this service, and makeRequest routes a request type to one of them. Connection
 * failures are shown in an error dialog and printed, and the bean reference is left null.
 */
package com.dorvovan.zms.cz.service.fault;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.menus.CZSFActionFactory;
import com.dorvovan.zms.cz.service.fault.menus.CZSFActionValidator;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.oper.CZFSAddOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSDeleteOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSGetOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSListOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSModifyOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSStartTrapsOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSStopTrapsOperRequest;
import com.dorvovan.zms.cz.service.fault.oper.CZFSSyncOperRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;

import ilog.tgo.model.IltAlarm;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.swing.JFrame;

/**
 * The Fault Service is a Singleton with references to all data 
 * needed to perform requests of the Fault server.
 */
public class CZSFaultService extends CZSService {

   /********************************************************
    *                       PUBLIC
    ********************************************************/

   /**
    * The public accessor for the API to the various services.
    */
   public static CZSFaultService instance()
   { 
      // The instance is created when this class is first initialized. So the first use of the
      // class runs the server lookup and may show error dialogs.
      return instance;
   }


   /********************************************************
    *                     PRIVATE
    ********************************************************/

   /**
    * Make the constructor private to act as a singleton.
    */
   private CZSFaultService()
   {
      // When simulating, eventManager and faultBean keep their null values, so getEventManager and
      // getServiceStub both return null.
      if (!CZAAppController.SIMULATING)
      {
         eventManager = CZFWSubscriber.eventManager;
         faultBean = getFaultService();
      }

      // this sets up the alarm colors used consistently in this package
      IltAlarm.SetSeverityMapping(IltAlarm.Severity.Critical, 
                                  CZFSFault.CRITICAL_COLOR, 
                                  CZFSFault.CRITICAL_COLOR.brighter(), 
                                  CZFSFault.CRITICAL_COLOR.darker(), 
                                  'c');
      // Like the Critical mapping above, each severity gets a base color, its brighter and darker
      // variants, and a one-character code. These mappings are set even when simulating.
      IltAlarm.SetSeverityMapping(IltAlarm.Severity.Major,    
                                  CZFSFault.MAJOR_COLOR, 
                                  CZFSFault.MAJOR_COLOR.brighter(),    
                                  CZFSFault.MAJOR_COLOR.darker(),    
                                  'M');
      IltAlarm.SetSeverityMapping(IltAlarm.Severity.Minor,    
                                  CZFSFault.MINOR_COLOR, 
                                  CZFSFault.MINOR_COLOR.brighter(),    
                                  CZFSFault.MINOR_COLOR.darker(),    
                                  'm');
      IltAlarm.SetSeverityMapping(IltAlarm.Severity.Warning,  
                                  CZFSFault.WARNING_COLOR, 
                                  CZFSFault.WARNING_COLOR.brighter(),  
                                  CZFSFault.WARNING_COLOR.darker(),  
                                  'w');
   }


   /**
    * @see com.dorvovan.zms.cz.service.base.CZSService#getServerLocation()
    */                         
   protected String getServerLocation()
   {
      // The per-user service location wins. The FSHome system property is used only when the user
      // has none, and the result can still be null if neither is set.
      String serverLocation = CZUser.instance.getServiceLocation(
                                 "FaultService");     
      if (serverLocation == null) {
         serverLocation = System.getProperty("FSHome");
      }

      return serverLocation;
   }


   /**
    * Create an instance of the FaultService remote ejb session bean
    * which allows fault requests to be sent to the fault server.
    * Display an error to the user if there is problem connecting.
    */
   private FaultService getFaultService() 
   {
      FaultService faultBean = null;
      try {
         // Any failure while building the context or during the lookup and cast falls to the outer
         // catch.
         Context ctx = getInitialContext(getServerLocation());

         FaultServiceHome faultHome = (FaultServiceHome)
            ctx.lookup("FaultService");
         
         try {
            faultBean = faultHome.create();
            // A null result from create is reported as a connection error, and the method returns
            // null at once.
            if (faultBean == null) {
               CZFWOptionDialog.showError(new JFrame(), 
                  getErrorString("connectError"));
               System.out.println(
                  getErrorString("connectError"));
               return null;
            }
         }
         catch (RemoteException re)
         {
            // Remote and create failures are reported but not rethrown. faultBean stays null and
            // is returned as null.
            CZFWOptionDialog.showError(new JFrame(), 
               getErrorString("serviceStub"));
            System.out.println(
               getErrorString("serviceStub"));
            System.out.println("Error: " + 
               getErrorString("serviceStub") + 
               re.getMessage());
         }
         catch (CreateException ce)
         {
            CZFWOptionDialog.showError(new JFrame(), 
               getErrorString("createException"));
            System.out.println(
               getErrorString("createException"));
            System.out.println("Error: " + 
               getErrorString("createException") + 
               ce.getMessage());
         }
      }
      catch (Exception e)
      {
         // The message appends the server location directly after the checkBean text, calling
         // getServerLocation again to get it.
         String errorString = 
            getErrorString("initialContext") + "\n" + 
            getErrorString("checkBean") + 
            getServerLocation();
         CZFWOptionDialog.showError(new JFrame(), errorString);
         System.out.println(
            getErrorString("initialContext"));
         e.printStackTrace();
      }
      
      return faultBean;
   }
     
     
   /**
    * @see com.dorvovan.zms.cz.service.base.CZSService#getServiceStub()
    */
   public Object getServiceStub()
   {
      // Returns null when simulating or when the connection failed, so operation objects that cast
      // this value must handle a null stub.
      return faultBean;
   }
   

   /**
    * @see CZSService#delete(CZSServiceRequest)
    */
   public void delete(CZSServiceRequest request, CZSServiceResponseListener cb)
   {
      // The delete operation object is constructed and then discarded; no further call is made on
      // it here. The other request methods below follow the same pattern.
      new CZFSDeleteOperRequest(this, request, cb);
   }
   

   /**
    * @see CZSService#sync(CZSServiceRequest)
    */
   public void sync(CZSServiceRequest request)
   {
      // Sync takes no response listener, unlike the other request methods.
      new CZFSSyncOperRequest(this, request);
   }
   
   
   /**
    * @see CZSService#add(CZSServiceRequest)
    */
   public void add(CZSServiceRequest request, CZSServiceResponseListener cb)
   {
      new CZFSAddOperRequest(this, request, cb);
   }
   

   /**
    * @see CZSService#list(CZSServiceRequest)
    */
   public void list(CZSServiceRequest request, CZSServiceResponseListener cb)
   {
      new CZFSListOperRequest(this, request, cb);
   }
   

   /**
    * @see CZSService#modify(CZSServiceRequest)
    */
   public void modify(CZSServiceRequest request, CZSServiceResponseListener cb)
   {
      new CZFSModifyOperRequest(this, request, cb);
   }


   /**
    * @see CZSService#startTraps(EventListenerItf, String)
    */
   public EventSubscriber startTraps(EventListenerItf el, String serviceName)
   {
      // Unlike the request methods, the trap operation is run here directly. Its subscriber is
      // read only after makeRequest has run on the same object.
      CZFSStartTrapsOperRequest startTraps = 
         new CZFSStartTrapsOperRequest(this, el, serviceName);
      startTraps.makeRequest();
      return startTraps.getSubscriber();
   }

   
   /**
    * @see CZSService#stopTraps(EventSubscriber)
    */
   public void stopTraps(EventSubscriber subscriber)
   {
      CZFSStopTrapsOperRequest stopTraps = 
         new CZFSStopTrapsOperRequest(this);
      // The subscriber from an earlier startTraps call is passed to the stop operation.
      stopTraps.makeRequest(subscriber);
   }
   
   
   /**
    * @see CZSService#get(CZSServiceRequest)
    */
   public void get(CZSServiceRequest request, CZSServiceResponseListener cb)
   {
      new CZFSGetOperRequest(this, request, cb);
   }
   

   /**
    *  @see CZSService#getEventManager()
    */
   public EventManager getEventManager()
   {
      // This is the framework's event manager copied at construction, or null when simulating.
      return eventManager;
   }
   
   
   /**
    * This class is a singleton and is the singleton instance.
    */
   private static final CZSFaultService instance = new CZSFaultService();


   /**
    * Dispatch a fault request to the operation matching the request type.
    * Unknown request types are ignored.
    */
   public void makeRequest(CZSServiceRequest request, 
                           CZSServiceResponseListener cb, 
                           byte requestType)
   {
      // Routes a request by its type byte. For example, LIST calls list(request, cb), while any
      // type not listed here does nothing.
      switch(requestType) {
         case ZMSRequestTypes.ADD:
            add(request, cb);
            break;
         case ZMSRequestTypes.MODIFY:
            modify(request, cb);
            break;
         case ZMSRequestTypes.DELETE:
            delete(request, cb);
            break;
         case ZMSRequestTypes.GET:
            get(request, cb);
            break;
         case ZMSRequestTypes.LIST:
            list(request, cb);
            break;
         // The listener cb is dropped for SYNC because sync accepts only the request.
         case ZMSRequestTypes.SYNC:
            sync(request);
            break;
         default:
            break;
      }
   }
   
   
   public String getServiceNameKey()
   {
      // This is a key string for the service's name, not display text.
      return "Fault";
   }
   
   
   /**
    * Short name for the service's requests.
    */
   public String getServiceRequestName()
   {
      return "FS";
   }
   
   
   ////////////////////
   /// VARIABLES
   ////////////////////
   
   
   /**
    * The eventManager is a copy of the Singleton of the 
    * framework's eventManager from the framework which 
    * receives events from the traps added by this service.
    */
   private EventManager eventManager = null;


   /**
    * Stub on the server side that receives Fault requests.
    */
   private FaultService faultBean = null;


   ////////////////////
   /// RESOURCES
   ////////////////////
   
   
    public String getErrorString(String key)
    {
        // Combines the fault package prefix, the ERROR bundle name and the caller's key, such as
        // connectError, to fetch the message text.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
            CZSFResources.ERROR, key);
    }

   
   ////////////////////
   /// ACTION FACTORY
   ////////////////////

   
   protected CZFWAbstractActionFactory createActionFactory()
   {
      // Supplies the fault package's own action factory for the framework's menus.
      return new CZSFActionFactory();
   }

   
   protected CZFWAbstractActionValidator createActionValidator()
   {
      // Supplies the fault package's own validator for those actions.
      return new CZSFActionValidator();
   }
}
