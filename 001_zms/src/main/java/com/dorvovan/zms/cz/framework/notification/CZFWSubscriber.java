/*
 * Creates event subscribers through a shared event manager, attaches a listener to each, and later
 * closes them. The manager and notification filter are static, so every instance and subclass uses
 * the same pair, reached through the protected getters. Each instance keeps only its latest
 * subscriber in one field, which subscribe and addSubscriber set and unsubscribe closes. Creation
 * failures are reported through a dialog or a stack trace instead of being thrown.
 */
package com.dorvovan.zms.cz.framework.notification;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.events.CSNotificationFilter;
import com.dorvovan.zms.common.events.EventFilterItf;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * A class that subscribes listeners to a topic
 */
public class CZFWSubscriber {

   /**
    * Built when the class is first loaded, from the "JNDI" location held by CZUser.instance, so
    * that user object must be ready before any subscriber class is touched.
    */
   public static EventManager eventManager = new EventManager(getNameServiceLocation());
   
   private static CSNotificationFilter eventFilter = new CSNotificationFilter();

   protected String serviceName = null;
   protected EventSubscriber subscriber = null;
   
   public void unsubscribe() {    	   
        if (subscriber != null) {
            try {
               CZFWLog.level2Trace("CZFWSubscriber.unsubscribe(): " + subscriber.getTopicName());
               subscriber.close();
            } catch (Exception e) {
               CZFWLog.addError(

                	CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.",
									    "properties.error",
									    "removeSubscriberException"));
            }
        }
        else {
        		CZFWLog.level2Trace("CZFWSubscriber.unsubscribe(). subscriber is null, nothing to unsubscribe");
        }
   }
      
   public EventSubscriber subscribe(EntityHandle entityHandle, String subject, EventListenerItf listener ) {
       // Cleared first so that a failed creation returns null rather than the subscriber from an
       // earlier call.
       subscriber = null;
       try {
              // The subscription is bound to the current user's session data, the given entity
              // handle and the shared filter.
              subscriber = getEventManager().createSubscriber(CZUser.instance.getSessionData(), entityHandle, subject, getEventFilter());
              subscriber.addEventListener(listener);
              
              CZFWLog.level2Trace("CZFWSubscriber.subscriber():  Subscribing "
              +entityHandle.getClass().getName()+" for subject "+subject+"."
              +"topic name = "+subscriber.getTopicName());
                            
		   }catch (ZMSException e) {
			 CZFWOptionDialog.showError(new CZFWParentFrame(),
					 CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.",
			                            "properties.error",
										"addSubscriberException"));
		   }
       
       return subscriber;
   } // subscribe	

   /**
    * Creates a subscriber from the subject alone, with no session, entity or filter; exceptions
    * are printed to standard error and not shown to the user.
    */
   public EventSubscriber addSubscriber(String subject,
                                        EventListenerItf listener ) {
      try {
         subscriber = getEventManager().createSubscriber(subject);
         subscriber.addEventListener(listener);
         CZFWLog.level2Trace("CZFWSubscriber.addSubscriber(): Subscribing for subject "
                     +subject+".topic = "+subscriber.getTopicName());
      } catch (Exception e) {
         e.getMessage();
         e.printStackTrace();
      }
      
      return subscriber;
   } // addSubscriber

	protected static String getServerLocation() {
		String serverLocation = 
		   CZUser.instance.getServiceLocation("ConfigService");  
		return serverLocation;
	}			


	protected static String getNameServiceLocation() {
		return CZUser.instance.getServiceLocation("JNDI");
	}			
	   

   /**
    * Subclasses can override this getter and getEventFilter to supply another manager or filter,
    * because subscribe obtains both, and addSubscriber the manager, only through these calls.
    */
   protected EventManager getEventManager() {
		return eventManager;   
   }

   protected EventFilterItf getEventFilter() {
		return eventFilter;
   }
   
} // CZFWSubscriber
