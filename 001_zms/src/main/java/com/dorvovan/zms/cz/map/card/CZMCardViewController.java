/*
 * Drives a CZMCardView for a stand-alone card. It sets the front and back images from the card's
 * graphic delegate, then draws the container's cached ports once the container has finished
 * loading; until then it waits as a data-loaded listener. For Raptor 50 and 100 devices it also
 * polls LED attributes. The polling path runs in order: populateView disposes any old pollers, the
 * view adds its LEDs, setupPoller creates one CZSPollingDelegate per PSData from getPollingAttrs,
 * and startPolling starts each poller with this controller as the listener. notify then passes
 * every result to view.processLeds. The pollerStarted flag stops double starts and stops, and
 * setActive pauses or resumes polling together with activation. Added, deleted and changed object
 * events are ignored.
 */
package com.dorvovan.zms.cz.map.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWStandAloneCard;
import com.dorvovan.zms.cz.framework.graphics.port.CZFWPortGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class CZMCardViewController
   extends CZMAbstractController
   implements CZFWDataLoadedListener, CZFWNotifyListener
{
   public CZMCardViewController(CZMCardView view)
   {
      super(view);
      this.view = view;

      // Raptor single-card views turn off container uniqueness; every other card view turns it on.
      if (view instanceof CZMRaptorSingleCardView)
      {
         setContainersUnique(false);
      }
      else
      {
         setContainersUnique(true);
      }
   }


   public void update(CZFWContext context)
   {
      super.update(context);

      CZMCardView cardView = (CZMCardView)getViewable().getComponent();

      try
      {
         // If the images disabled the selected tab, the other tab is selected instead: index 0
         // moves to 1, and any other index moves to 0. Example: the back tab (1) is selected and
         // gets disabled, so selection moves to 0. Any exception, such as one caused by having no
         // selected tab, is swallowed and the selection stays as it was.
         int selectedIndex = cardView.getTabbedPane().getSelectedIndex();

         if (!cardView.getTabbedPane().isEnabledAt(selectedIndex))
         {
            int newIndex = 0;
            if (selectedIndex == 0)
            {
               newIndex = 1;
            } // let's assume no other index will be enabled
            cardView.getTabbedPane().setSelectedIndex(newIndex);
         }
      }
      catch (Exception e)
      {
      }
   }


   public void dataLoaded(CZFWBaseObject obj)
   {
      // The listener removes itself after populating, so each registration populates the view only
      // once.
      populateView();
      obj.removeDataLoadedListener(this);
   }


   // PROTECTEDS
   // **********

   protected void populateView()
   {
      CZFWStandAloneCard card = (CZFWStandAloneCard)getParentObject();

      // Without a card graphic delegate nothing is drawn and no load listener is registered.
      if (card.getCardGDelegate() == null)
      {
         return;
      }

      view.setFrontImage(card.getCardGDelegate().getFrontBgImageParameters());
      view.setBackImage(card.getCardGDelegate().getBackBgImageParameters());

      CZFWBaseObject container = getObjectContainer();

      // If the container is still loading, drawing is deferred; dataLoaded later calls
      // populateView again.
      if (!container.isFinishedLoading())
      {
         container.addDataLoadedListener(this);
      }
      else
      {
         // The cached contents of the container are added to the view as ports.
         addPorts(CZAppDataMgr.instance.listCached(container));

         // stopPolling runs before the old pollers are disposed, which clears pollerStarted so the
         // startPolling call below is not skipped. Setting the field to null makes setupPoller
         // create a new vector.
         if (pollers != null)
         {
            if (pollers.size() != 0)
            {
               stopPolling();
               Enumeration enumer = pollers.elements();

               while (enumer.hasMoreElements())
               {
                  CZSPollingDelegate poller =
                     (CZSPollingDelegate)enumer.nextElement();
                  poller.dispose();
               }

               pollers.removeAllElements();
               pollers = null;
            }
         }

         // LEDs are added before the pollers are set up and started, so results have LEDs to
         // update.
         view.addLeds();
         setupPoller();
         startPolling();
      }
   }


   public void setActive(boolean active)
   {
      // Polling is toggled only for pollable devices whose container has finished loading;
      // super.setActive runs in every case.
      if (isLedPollableDevice() && 
         getObjectContainer().isFinishedLoading())
      {
         if (!active)
         {
            stopPolling();
         }
         else
         {
            startPolling();
         }
      }
      super.setActive(active);
   }


   private boolean isLedPollableDevice()
   {
      if (getParentObject() instanceof CZFWBaseDevice)
      {
         // A parent is pollable only when it is a CZFWBaseDevice whose data is a Raptor 50 or a
         // Raptor 100.
         boolean pollable =
            (TypeUtils.isRaptor50(getParentObject().getData()) ||
            TypeUtils.isRaptor100(getParentObject().getData()));
         return pollable;
      }
      return false;
   }


   protected void objectsAdded(List objects)
   {
   }


   protected void objectDeleted(CZFWGDelegate gd)
   {
   }


   protected void objectChanged(CZFWGDelegate gd)
   {
   }


   protected List getObjectContentsListenerSources()
   {
      return null;
   }


   public void notify(Object obj)
   {
      view.processLeds((BaseData)obj);
   }


   private void setupPoller()
   {
      if (isLedPollableDevice())
      {
         Vector psDataList = view.getPollingAttrs(getObjectContainer());

         // The interval defaults to 5 and is overridden by LED_POLLING_INTERVAL from the chassis
         // descriptors bundle. A missing or non-integer value is ignored and the default is kept.
         int pollingInterval = 5;
         try {
            pollingInterval = Integer.parseInt(
               CZRResBundle.getString(
                  "graphics.descriptors.chassis", "LED_POLLING_INTERVAL"));
      }
         catch (Exception e) {
      }

         // The vector is recreated here after populateView has set it to null.
         if (pollers == null)
         {
            pollers = new Vector();
         }

         // One poller is created for each PSData in the list that getPollingAttrs returns.
         Enumeration enumer = psDataList.elements();
         while (enumer.hasMoreElements())
         {
            CZSPollingDelegate poller = new CZSPollingDelegate(
               (PSData)enumer.nextElement(), pollingInterval);
            poller.popupError(false);
            pollers.add(poller);
         }
      }
   }


   public void startPolling()
   {
      // An early return when polling is already running keeps the pollers from being started
      // twice.
      if (pollerStarted)
      {
         return;
      }

      if (!isLedPollableDevice())
      {
         return;
      }

      // When no pollers exist yet, setupPoller builds them first; for an empty attribute list the
      // vector stays empty.
      if (pollers == null || (pollers != null && pollers.size() == 0))
      {
         setupPoller();
      }

      Enumeration enumer = pollers.elements();
      while (enumer.hasMoreElements())
      {
         CZSPollingDelegate poller = (CZSPollingDelegate)enumer.nextElement();
         poller.startPoll(this);
      }

      // The flag is set even when the vector holds no pollers.
      pollerStarted = true;
   }


   public void stopPolling()
   {
      // With no pollers there is nothing to stop, and pollerStarted is left as it is.
      if (pollers == null)
      {
         return;
      }

      // Pollers are stopped only while the flag says they are running, and the flag is then
      // cleared so startPolling can run again.
      if (pollerStarted)
      {
         Enumeration enumer = pollers.elements();

         while (enumer.hasMoreElements())
         {
            CZSPollingDelegate poller =
               (CZSPollingDelegate)enumer.nextElement();
            poller.stopPolling();
         }

         pollerStarted = false;
      }
   }


   // PRIVATES
   // ********

   private void addPorts(List ports)
   {
      for (int i = 0; i < ports.size(); i++)
      {
         CZFWPortGDelegate delegate =
            ((CZFWBasePhysical)ports.get(i)).getGDelegate();
         // Each cached item is cast to CZFWBasePhysical; items without a port delegate are skipped
         // rather than drawn.
         if (delegate != null)
         {
            view.add(delegate);
         }
      }
   }


   // MEMBERS
   // *******

   private CZMCardView view;
   /**
    * The vector starts empty, so the first startPolling call builds the pollers through
    * setupPoller.
    */
   private Vector pollers = new Vector();
   private boolean pollerStarted = false;
   private CZFWBaseDevice pollingDevice;
}
