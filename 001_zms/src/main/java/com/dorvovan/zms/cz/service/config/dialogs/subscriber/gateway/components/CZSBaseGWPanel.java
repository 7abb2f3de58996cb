/*
 * Provides the shared base for one gateway-port tab. It holds a port selector, read-only
 * parent-device and shelf/slot/port fields, and an optional connection list. Subclasses supply the
 * selector, the label keys and the list panel. The constructor runs createContext, then
 * layoutPanel, then disables the list. It runs in that order so that a subclass list panel built
 * during layout can already take getContext(). Setting a port starts a device lookup that fills
 * the device name and then the shelf/slot/port. It also stores the port in the private context and
 * reloads the connection list. Setting null disables and clears the tab.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberGWPort;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortChangeListener;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.CZSSubscriberPortSelection;
import com.dorvovan.zms.cz.service.config.utils.CZSActivePortRetriever;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class CZSBaseGWPanel extends JPanel implements CZSSubscriberPortChangeListener {
   /**
    * This is null when the subclass provides no list panel. Every helper below checks for that
    * before using it.
    */
   protected CZListConfigPanel connListPanel;

   /**
    * Created by the subclass hook during layout. This panel registers itself as the selector's
    * change listener, and add and delete route changes into setSubscriberPortData.
    */
   protected CZSSubscriberPortSelection gwSelection;

   private CZFWComponentContainer container;

   /**
    * Holds the port currently shown, or null when there is none.
    */
   private CSSubscriberPortData data;

   private CSSubscriberData subscriberData;

   private int dialogType;

   private CZFWContext context;

   private CZFWTextField deviceName;
   private CZFWTextField shelfSlotPort;

   /**
    * The hooks called from here run inside the superclass constructor, before any field of a
    * subclass has been initialised.
    */
   public CZSBaseGWPanel(CZFWComponentContainer container, int dialogType, CSSubscriberData subData) {
      this.container = container;
      this.dialogType = dialogType;
      subscriberData = subData;
      createContext();
      layoutPanel();
      setConnPanelEnabled(false);
   }

   /**
    * An interface for subscriber port selection component to set a new or
    * existing subscriber port data upon change.
    */
   public void setSubscriberPortData(CSSubscriberPortData newData) {
      if (newData != null) {
         // let's retrieve the device name
         // for this gateway port.
         CZSGetDelegate get = new CZSGetDelegate(((EntityHandle) (newData.getHandle())).getParentHandle());
         // The device lookup runs without error notification, so a failed lookup only leaves the
         // device field as it was. The lookup uses the parent handle of the port's entity handle.
         get.setNotifyOnError(false);
         get.addNotificationListener(new deviceRequestListener());
         get.setRequestContainer(container);
         get.get();
      }

      // This is an identity check. Passing the same object again repeats the device lookup above,
      // but it skips the enable, context, selector and list steps.
      if (newData != data) {
         setConnPanelEnabled(newData != null);
         data = newData;
         // The context must hold the new port before the list request, because the list panel was
         // built on this same context.
         updateContext();
         if (data != null) {
            // Keeps the selector in step with the port, including when the port comes from the
            // dialog's port table.
            gwSelection.setSubscriberPortData(data);
            makeListRequestForConn();
         } else {
            // clear the conn panel, device name and shelf slot port
            clearConnPanel();
            deviceName.setText("");
            shelfSlotPort.setText("");
         }
      }
   }

   /**
    * Retrieve the subscriber port context. This context has an instance of
    * CZFWSubscriberGWPort holding the current subscriber port data.
    */
   public CZFWContext getContext() {
      return context;
   }

   /**
    * Selector callbacks: add shows the given port, and delete behaves like setting null.
    */
   public void add(CSSubscriberPortData data) {
      setSubscriberPortData(data);
   }
   
   public void delete() {
      setSubscriberPortData(null);
   }
   
   protected CSSubscriberData getSubscriberData() {
      return subscriberData;
   }

   protected CSSubscriberPortData getSubscriberPortData() {
      return data;
   }
   
   /**
    * This is an interface for placing data into the dialog object
    * Override this if adding/modifying different data.
    */
   protected void createContext() {
      // The context holds exactly one selection. That selection is the port instance whose data
      // updateContext replaces.
      CZFWSubscriberGWPort portInstance = new CZFWSubscriberGWPort();
      context = new CZFWContext();
      context.addSelection(portInstance);
   }

   protected void updateContext() {
      // Rebuilds the context if it is null, for example after dispose has cleared it.
      if (context == null) {
         createContext();
      }
      context.getSelection(0).setData(data);
      
   }

   protected int getDialogType() {
      return dialogType;
   }

   protected void layoutPanel() {
      setLayout(new BorderLayout(4, 4));
      setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 5));

      JPanel gwPanel = createGwPanel();
      JPanel connPanel = createConnPanel();

      // With a connection panel, the gateway fields sit at the top and the list fills the centre.
      // Without one, the gateway fields take the centre.
      String gwPanelLoc = BorderLayout.NORTH;
      if (connPanel == null) {
         gwPanelLoc = BorderLayout.CENTER;
      } else {
         add(connPanel, BorderLayout.CENTER);
      }
      add(gwPanel, gwPanelLoc);
      // Fixes the minimum height at 500 and keeps the preferred width.
      setMinimumSize(new Dimension(getPreferredSize().width, 500));
   }

   protected JPanel createGwPanel() {
      // The selector has to exist before layout adds it. Registering this panel lets selection
      // changes reach add and delete.
      gwSelection = getGwSelectionComp();
      gwSelection.addChangeListener(this);

      JPanel gwPanel = new JPanel();
      CZFWAttributeLayout layout = new CZFWAttributeLayout(gwPanel);
      JLabel gwLabel = new JLabel(getDisplayString(getGwLabelKey()) + ":");
      layout.addAttribute(gwLabel, gwSelection);

      JLabel dLabel = new JLabel(getDisplayString("ParentDevice") + ":");
      deviceName = new CZFWTextField(20);
      deviceName.setReadOnly(true);
      layout.addAttribute(dLabel, deviceName);

      JLabel pLabel = new JLabel(getDisplayString("ShelfSlotPort") + ":");
      shelfSlotPort = new CZFWTextField(20);
      shelfSlotPort.setReadOnly(true);
      layout.addAttribute(pLabel, shelfSlotPort);

      return gwPanel;
   }
   
   protected JPanel createConnPanel() {
      JPanel connPanel = null;
      // The label is built before the null check, so the label key is looked up even when no list
      // panel follows.
      JLabel connLabel = new JLabel(getDisplayString(getConnLabelKey()) + " : ");
      connLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
      connListPanel = getConnListPanel();
      if (connListPanel != null) {
         // The list is read-only whenever the container is in view mode.
         connListPanel.setReadOnly(getContainer().isView());
         connListPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
         connPanel = new JPanel();
         connPanel.setLayout(new BoxLayout(connPanel, BoxLayout.Y_AXIS));
         connPanel.add(Box.createVerticalStrut(4));
         connPanel.add(connLabel);
         connPanel.add(Box.createVerticalStrut(4));
         connPanel.add(connListPanel);
      }
      return connPanel;
   }
   
   protected CZFWComponentContainer getContainer() {
      return container;
   }

   protected String getDisplayString( String s ) {
      return container.getDisplayString(s);
   }

   protected void setConnPanelEnabled(boolean isEnabled) {
      if (connListPanel != null) {
         connListPanel.setEnabled(isEnabled);
      }
   }

   protected void makeListRequestForConn() {
      if (connListPanel != null) {
         connListPanel.makeServerRequest(ZMSRequestTypes.LIST);
      }
   }

   protected void clearConnPanel() {
      if (connListPanel != null) {
         connListPanel.clearListPanel();
      }
   }
   
   abstract protected CZSSubscriberPortSelection getGwSelectionComp();

   protected String getGwLabelKey() {
      return "GatewayPort";
   }

   protected String getConnLabelKey() {
      return null;
   }

   protected CZListConfigPanel getConnListPanel() {
      return null;
   }
   
   public void dispose() {
      if (connListPanel != null) {
         connListPanel.dispose();
         connListPanel = null;
      }
      
      if (gwSelection != null) {
         gwSelection.dispose();
         gwSelection = null;
      }
      container = null;
      data = null;
      subscriberData = null;
      context = null;
      this.removeAll();
   }

   /**
    * Called after the device arrives. It asks for the active port on that device, matching the
    * line group id of the port held at that moment.
    */
   private void retrievePort(CSDeviceData device) {
      CZSActivePortRetriever portRetriever = new CZSActivePortRetriever(device
            .getHandle(), container, new activePortListener());
      portRetriever.retrievePort("lineGroupId", data.getLgId().getCurrentValue());
   }

   // class for listening to device request.
   private class deviceRequestListener implements CZFWNotifyListener {
      public deviceRequestListener() {
      }

      public void notify(Object obj) {
         // Results that are not device data are ignored, which leaves the device name unchanged.
         if (obj instanceof CSDeviceData) {
            CSDeviceData data = (CSDeviceData) obj;
            // After the name is shown, the second lookup for the physical port starts.
            deviceName.setText(data.getName().getCurrentValue());
            retrievePort(data);
         }
      }

   }

   private class activePortListener implements CZFWNotifyListener {
      public activePortListener() {
      }

      public void notify(Object obj) {
         if (obj != null && (obj instanceof CSPhysicalData)) {
            // The shelf/slot/port text is built from the physical data by CZSServiceUtils.
            shelfSlotPort.setText(CZSServiceUtils.getShelfSlotPortString((CSPhysicalData) obj));
         }
      }
   }

}
