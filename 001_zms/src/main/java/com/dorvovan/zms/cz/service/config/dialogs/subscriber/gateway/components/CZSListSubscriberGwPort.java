/*
 * Lists the subscriber ports that belong to a subscriber and passes them on as a Hashtable keyed
 * by device role. The constructor starts the list request at once. The list delegate later calls
 * notify with a Vector. notify converts that Vector into the table and hands it to the listener
 * given at construction.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

public class CZSListSubscriberGwPort implements CZFWNotifyListener {
   private CZFWNotifyListener listener;

   public CZSListSubscriberGwPort(CSSubscriberData subscriber, Component parentComp,
         CZFWNotifyListener listener, CZFWComponentContainer parent) {
      this.listener = listener;

      // The search is scoped to the parent handle of the subscriber's entity handle.
      BaseHandle parentHandle = ((EntityHandle) (subscriber.getHandle())).getParentHandle();
      BaseFilter filter = new BaseFilter("SubscriberPort");
      // The filter keeps only SubscriberPort entries whose subscriberKey matches this subscriber's
      // instance key.
      filter.setQueryElement("subscriberKey", subscriber.getInstanceKey().getCurrentValueAsString());
      CZSListDelegate delegate = new CZSListDelegate(parentHandle, filter);
      delegate.addNotificationListener(this);
      delegate.setComponent(parentComp);
      delegate.setRequestContainer(parent);
      delegate.list();
   }

   /**
    * Notify is used by the list delegate. In this case, it expects a vector of
    * subscriber port data
    */
   public void notify(Object obj) {
      // The cast expects a Vector of CSSubscriberPortData. An empty Vector produces an empty
      // table, so every gateway tab receives null.
      Vector list = (Vector) obj;
      Hashtable ht = new Hashtable();
      CSSubscriberPortData port = null;
      for (int i = 0; i < list.size(); i++) {
         port = (CSSubscriberPortData) list.get(i);
         // Ports sharing a device role overwrite each other, so the later one wins. The dialog
         // looks up Integer keys, so it finds an entry only when this value is an Integer of equal
         // value.
         ht.put(port.getDeviceRole().getCurrentVal(), port);
      }
      listener.notify(ht);

   }
}
