/*
 * A single shared registry that links containers to info-event subscriptions. Registering creates
 * a new subscriber and subscribes it to the container's handle and event type, with itself as the
 * event listener. It then adds the handler to the subscriber and records it under the container.
 * Unregistering undoes these steps.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;

import java.util.Hashtable;

public class CZFSInfoEventNotificationManager
{
    public static CZFSInfoEventNotificationManager instance =
        new CZFSInfoEventNotificationManager();

    private CZFSInfoEventNotificationManager()
    {}

    public void registerForInfoEvents(CZFWContainer container,
                                      CZFSInfoEventNotificationIfc listener)
    {
      BaseHandle handle = container.getHandle();        // entity handle
      String eventType = container.getEventTypeString();   // event type


      CZFSInfoEventSubscriber subscriber = getEventSubscriber(handle, eventType);

      subscriber.subscribe((EntityHandle)handle, eventType, subscriber);
      subscriber.addListener(listener);

      // Keyed by container: a second registration for the same container replaces the stored
      // subscriber, and unregistering then acts only on the latest one.
      infoEventSubscriberMap.put(container, subscriber);
    }

    public void unregisterForInfoEvents(CZFWContainer container,
                                        CZFSInfoEventNotificationIfc listener)
    {
      CZFSInfoEventSubscriber subscriber =
          (CZFSInfoEventSubscriber) infoEventSubscriberMap.get(container);

      if ( subscriber != null )
      {
        subscriber.removeListener(listener);
        subscriber.unsubscribe();
        infoEventSubscriberMap.remove(container);
        subscriber = null;
      }

    }

    /**
     * Returns a new subscriber on every call, so each registration gets its own.
     */
    CZFSInfoEventSubscriber getEventSubscriber(BaseHandle handle, String eventType)

    {
      return new CZFSInfoEventSubscriber();
    }
    
    private Hashtable infoEventSubscriberMap;
    {
      infoEventSubscriberMap = new Hashtable();
    }

}
