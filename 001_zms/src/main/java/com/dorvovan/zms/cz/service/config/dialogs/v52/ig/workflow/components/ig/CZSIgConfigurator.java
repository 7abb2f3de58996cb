package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWConfigurator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationAdapter;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationManager;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWV52InterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSModifyOverwriteItf;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.CZSV52IgConfigDialog;
import com.dorvovan.zms.cz.service.config.notification.CZSCActionNotificationSubscriber;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.perf.dialogs.v52.CZSPerfV52IgDialog;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Ig configurator is a CZFWConfigurator subclass that configures an interface group in a shelf - using the following
 * buttons Refresh, Enable/Disable, Modify and Stats.
 * 
 *
 */

public class CZSIgConfigurator extends CZFWConfigurator implements CZSIgStatusListener
{

   // 
   // Local Constants
   // 
   /**
    * Action command for the stats button
    */
   private static final String STATS_BTN = "Stats-Btn";
   
   /**
    * Tip String for the stats button
    */
   private static final String STATS_TIP = "Stats";
   
   /**
    * Action command for the Enable Button
    */
   private static final String ENABLE_BTN = "Enable-Btn";
   
   /**
    * Action command for the Disable Button
    */
   private static final String DISABLE_BTN = "Disable-Btn";
   
   /**
    * Enable Label
    */
   private static final String ENABLE_LAB = "Enable";
   
   /**
    * Disable Label
    */
   private static final String DISABLE_LAB = "Disable";
   
   /**
   * Button name for the Disable button
   */
   private static final String ENABLE_BTN_NAME = "Disable-Btn";
   
   /**
    * Tip String for the refresh button
    */
   private static final String REFRESH_TIP = "Refresh";
   
   //
   // Instance variables
   // 
   /**
    *  CSV52IgData object
    */
   private CSV52IgData ig;
   
   /**
    * Component Container 
    */
   private CZFWComponentContainer container;
   
   /**
    * Indicates the IG status
    */
   private CZSIgStatus igStatus;
   
   /**
    * IGRetriever used to make a get request for the ig.
    */
   private IGRetriever igRetriever;
   
   /**
    * IGEnabler used to modify the ig admin status to enable/disable
    */
   private IGEnabler igEnabler;
   
   /**
    * IGPoller polls for the ig oper status
    */
   private IGPoller igPoller;
   
   /**
    * IGMonitor monitors for traps for IG
    */
   private IGMonitor igMonitor;
   
   /**
    * Button used to retrieve the latest operation status of the object
    */
   private JButton refreshButton;
   
   private CZFWContext context;

   // 
   // Icons used in our IG panel.
   // 
   /**
    * ICON for the Stats button
    */
   private static final Icon STATS_BTN_ICON =
      CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/service/perf/images/", "statsSym.gif");

   /**
    * ICON for the Enable button
    */
   private static final Icon ENABLE_BTN_ICON =
      CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "enable.gif");

   /**
    * ICON for the Disable button
    */
   private static final Icon DISABLE_BTN_ICON =
      CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "disable.gif");

   /**
    * ICON for the Refresh button
    */
   private static final Icon REFRESH_BTN_ICON =
      CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "refresh.gif");

   /**
    * ICON for the Interface Cards
    */
   private static final Icon IG_ICON =
      CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ig32.gif");

   // =============================================================================
   // CONSTRUCTOR
   // =============================================================================

   /**
    * Creates a new <code>CZSIgConfigurator</code> object.
    * 
    * @param container
    *           The CZFWComponentContainer that contains this configurator.
    */
   public CZSIgConfigurator(CZFWComponentContainer container, CZFWContext context)
   {
      // The buttons are built in a static helper because the super constructor runs before any
      // instance fields are set.
      super(IG_ICON, null, 15, getButtons(container));

      this.container = container;
      this.context = context;
      // 
      // Initialise IG Getter, Modifier and Poller
      // 
      igRetriever = new IGRetriever();
      igEnabler = new IGEnabler();
      igPoller = new IGPoller();
      igMonitor = new IGMonitor();
      // This must run after igPoller is created, because the refresh button registers igPoller as
      // its action listener.
      createStatusComponents();
   }

   public void setIg(CSV52IgData ig)
   {
      this.ig = ig;
      // The first IG creates the modify context, and later IGs update the existing one.
      if (getModifyContext() == null)
      {
         createModifyContext();
      }
      else
      {
         updateModifyContext(ig);
      }
      setOccupied(true);
      // Set our description to the interface group name.
      setDescription(ig.getName().getCurrentValue());

      // Toggle the enable disable button
      toggleEnableButton();
   }

   public CSV52IgData getIg()
   {
      return ig;
   }

   public void initialize()
   {
      igRetriever.retrieve();
   }

   public void setViewOnly(boolean viewOnly)
   {
      super.setViewOnly(viewOnly);
      // The enable/disable button is always registered under DISABLE_BTN, whatever its current
      // label and action command.
      getButton(DISABLE_BTN).setVisible(!viewOnly);
   }

   /**
    * Disables the actions when the ig is in a transitional state.
    * 
    * @param newStatus
    *           The new status
    */
   public void igStatusChanged(int newStatus)
   {
      // Only the transitioning state disables the actions. Both the enabled and disabled states
      // re-enable them.
      setActionsDisabled(newStatus == IG_TRANSITIONING);
   }

   // 
   // IG STATUS LISTENER METHODS
   // 

   public void addIgStatusListener(CZSIgStatusListener listener)
   {
      igStatus.addIgStatusListener(listener);
   }

   // 
   // Local Abstract Method Implementations
   // 

   protected void add()
   {
   // Nothing to do here.
   }

   protected void modify()
   {
      // Create our config dialog and show it
      CZSV52IgConfigDialog dlg =
         new CZSV52IgConfigDialog(getModifyContext(), getComponentContainer().getParentDialog(), getModifyDialogType());
      dlg.setDialogUpdateListener(getDialogListener());
   }

   protected void delete()
   {
   // Nothing to do here.
   }

   protected void action(String command)
   {
      if (command.equals(STATS_BTN))
      {
         // The parent dialog's owner is cast to JFrame, which assumes the dialog is owned by a
         // frame.
         new CZSPerfV52IgDialog(getModifyContext(), (JFrame)getComponentContainer().getParentDialog().getOwner(),
                                CZFWBaseDialog.VIEW);
      }
      else if (command.equals(ENABLE_BTN))
      {
         igEnabler.enable();
      }
      else if (command.equals(DISABLE_BTN))
      {
         igEnabler.disable();
      }
   }

   protected void objectModified(BaseData data)
   {
      // Polling after each update depends on refreshButton.isEnabled(). That is false in
      // database-only mode, so no operational status is fetched there.
      setIg((CSV52IgData)data);
      // poll the ig to update the status when refreshing is possible.
      if (refreshButton.isEnabled())
      {
         igPoller.poll();
      }
   }

   protected CZFWContainer getContainer()
   {
      return new CZFWV52InterfaceGroupContainer(getComponentContainer().getParentObject());
   }

   protected CZFWInstance getObject()
   {
      CZFWInterfaceGroup igObj;
      // The selected interface group from the context is used when there is one. Otherwise a new
      // object is wrapped around the current IG data.
      if (context != null && context.getSelection(0) instanceof CZFWInterfaceGroup)
      {
         igObj = (CZFWInterfaceGroup) context.getSelection(0);
      }
      else
      {
         igObj = new CZFWInterfaceGroup(getIg(), getContainer());
      }
      
      return igObj;
   }


   public void dispose()
   {
      // The monitor is disposed before the fields are cleared, so it can still unregister its
      // notification.
      if (igMonitor != null)
      {
         igMonitor.dispose();
      }
      ig = null;
      container = null;
      igStatus = null;
      igRetriever = null;
      igEnabler = null;
      igPoller = null;
      igMonitor = null;

      // Let the super class to do its dispose.
      super.dispose();
   }

   private void createStatusComponents()
   {
      // create ig status
      igStatus = new CZSIgStatus();
      igStatus.addIgStatusListener(this);

      // create refresh button
      refreshButton = new JButton(REFRESH_BTN_ICON);
      refreshButton.setMargin(new Insets(0, 0, 0, 0));
      // In database-only mode the refresh button is disabled, since there is no live status to
      // fetch.
      refreshButton.setEnabled(!CZAAppController.IS_DB_ONLY);
      refreshButton.setToolTipText(getComponentContainer().getDisplayString(REFRESH_TIP));
      refreshButton.addActionListener(igPoller);

      add(Box.createRigidArea(new Dimension(5, 0)));
      add(igStatus);
      add(Box.createRigidArea(new Dimension(5, 0)));
      add(refreshButton);
      add(Box.createHorizontalGlue());
   }

   // 
   // PRIVATE METHODS
   // 
   /**
    * Toggles the enable disable button help in this panels collection of buttons, using the IGs
    * administration status.
    */
   private void toggleEnableButton()
   {
      JButton enableBtn = getButton(DISABLE_BTN);
      JButton statsBtn = getButton(STATS_BTN);
      // The button is flipped only when its label disagrees with the admin status, so repeated
      // calls with the same status change nothing.
      if (isIgEnabled() && enableBtn.getText().equals(ENABLE_LAB))
      {
         enableBtn.setIcon(DISABLE_BTN_ICON);
         enableBtn.setText(container.getDisplayString(DISABLE_LAB));
         enableBtn.setActionCommand(DISABLE_BTN);
         if (statsBtn != null)
         {
            statsBtn.setEnabled(true);
         }
      }
      else if (!isIgEnabled() && enableBtn.getText().equals(DISABLE_LAB))
      {
         enableBtn.setIcon(ENABLE_BTN_ICON);
         enableBtn.setText(container.getDisplayString(ENABLE_LAB));
         enableBtn.setActionCommand(ENABLE_BTN);
         if (statsBtn != null)
         {
            statsBtn.setEnabled(false);
         }

      }
   }

   /**
    * Returns an ArrayList of ButtonMapEntry objects. The stats button is only added when stats are
    * applicable to the parent object.
    * 
    * @param container
    *           The CZFWComponentContainer
    * @return A list of ButtonMapEntry objects
    */
   private static ArrayList getButtons(CZFWComponentContainer container)
   {
      // Get initial buttons for this configurator panel
      ArrayList btns = CZFWConfigurator.getInitialDefaultButtons(true, false);

      // Add stats and enable/disable buttons
      if (container.getParentObject().areStatsApplicable())
      {
         btns.add(new ButtonMapEntry(STATS_BTN, STATS_BTN_ICON, container.getDisplayString(STATS_TIP), false));
      }
      // The enable/disable button always starts as Disable. toggleEnableButton() relabels it once
      // the IG's admin status is known.
      btns.add(new ButtonMapEntry(DISABLE_BTN, DISABLE_BTN_ICON, container.getDisplayString(DISABLE_LAB),
                                  44));

      return btns;
   }

   protected static boolean areStatsApplicable(CZFWComponentContainer container)
   {
      CZFWBaseObject obj = container.getParentObject();
      if (obj != null)
      {
         // Stats apply only for card software version 1.4 or later.
         return (!CZFWVersion.isCardSwVersion_LessThan_1_4(CZFWVersion.getCardVersion(obj)));
      }
      else
      {
         //This is a safety check, when calling context is NOT a shelf object 
         return true;
      }
   }

   private CZFWComponentContainer getComponentContainer()
   {
      return container;
   }

   private CZSIgStatus getIgStatus()
   {
      return igStatus;
   }

   private boolean isIgEnabled()
   {
      // Admin status 1 is enabled. Any other value counts as disabled.
      return getIg().getAdminStatus().getCurrentValue() == 1;
   }

   // 
   // PRIVATE INNER CLASSES
   // 
   private class IGRetriever extends CZSGetDelegate implements CZFWNotifyListener
   {

      public IGRetriever()
      {
         setComponent(getComponentContainer().getParentDialog());
         setRequestContainer(getComponentContainer());
         addNotificationListener(this);
      }

      public void retrieve()
      {
         setHandle(getIg().getHandle());
         super.get();
      }

      public void notify(Object ig)
      {
         objectModified((CSV52IgData)ig);
      }
   }

   private class IGEnabler extends CZSModifyDelegate implements CZFWNotifyListener, CZSModifyOverwriteItf
   {
      private boolean overwrite;
      private boolean overwriteAction;
      private int adminStatus;

      public IGEnabler()
      {
         // Set up the superclass.
         setComponent(getComponentContainer().getParentDialog());
         setRequestContainer(getComponentContainer());
         addNotificationListener(this);
         setModifyOverwriteItf(this);
      }

      public void enable()
      {
         overwriteAction = false;
         overwrite = false;
         // Enable and disable each clear both overwrite flags. A fresh request never reuses the
         // force choice from an earlier attempt.
         adminStatus = 1;
         modifyAdminStatus();
      }

      public void disable()
      {
         overwriteAction = false;
         overwrite = false;
         adminStatus = 2;
         modifyAdminStatus();
      }

      // 
      // Required overrides(s)
      // 

      /**
       * Called after the modify request is complete. Updates the ig with the first entry of the
       * returned list and toggles the enable disable button.
       * 
       * @param list
       *           The list of modified igs
       */

      public void notify(Object list)
      {
         // Only the first entry of the returned list is used.
         objectModified((CSV52IgData)(((List)list).get(0)));
         toggleEnableButton();
      }

      private void modifyAdminStatus()
      {
         // register for ig traps before doing the enable/disable
         igMonitor.register();
         // We need to reset the administration status of the ig.
         getIg().setAdminStatus(adminStatus);
         // The old value is set to 0 so the admin status always differs from its old value and is
         // sent, even when it matches the current state.
         getIg().getAdminStatus().setOldValue(0);
         setOverwrite(overwrite);
         // Set the overwrite flag to true if this is the second attempt.
         if (overwriteAction)
         {
            getIg().setOverWriteFlag(1);
         }
         else
         {
            getIg().setOverWriteFlag(0);            
         }

         super.modify(getIg());
      }

      /**
       * Called if modify() results in a warning that the provisioning data might be overwritten.
       * 
       * @param force
       *           true if we are to force the modify message through.
       */

      public void makeModifyActionRequest(boolean force)
      {
         // Each retry re-runs the whole modify with the force choice in place. This path sets the
         // IG's overwrite flag to 1.
         overwriteAction = force;
         modifyAdminStatus();
      }

      public void makeModifyRequest(boolean force)
      {
         overwrite = force;
         modifyAdminStatus();
      }

      public void makeGetRequest()
      {
         igRetriever.retrieve();
      }
   }

   private class IGPoller extends CZSGetOperDelegate implements ActionListener, CZFWNotifyListener
   {
      private Vector pollData;

      public IGPoller()
      {
         setComponent(getComponentContainer().getParentDialog());
         setRequestContainer(getComponentContainer());
         addNotificationListener(this);
      }

      public void poll()
      {
         get(getPollData());
      }

      public Vector getPollData()
      {
         // The poll request is built once and cached, using the handle of the IG current at the
         // first poll. A later setIg() does not rebuild it.
         if (pollData == null)
         {
            Hashtable attrList = new Hashtable(1);
            attrList.put("operStatus", new ZInteger(
                                                    "operStatus"));
            pollData = new Vector(1);
            pollData.add(new PSData((EntityHandle)getIg().getHandle(), attrList));
         }
         return pollData;
      }

      public void setStatus(PSData status)
      {
         ZInteger os = (ZInteger)status.makeAttrList().get("operStatus");
         getIgStatus().setValue(os.getCurrentValue());
      }

      public void setStatus(CSV52IgData ig)
      {
         ZInteger os = (ZInteger)ig.makeAttrList().get("operStatus");
         // A trap's IG data may lack operStatus, and then the shown status is left as it was.
         if (os != null)
         {
            getIgStatus().setValue(os.getCurrentValue());
         }
      }

      public void notify(Object list)
      {
         setStatus((PSData)(((List)list).get(0)));
      }

      /**
       * Implemented to poll the oper status when refresh button on the ig cell is pushed
       */

      public void actionPerformed(ActionEvent e)
      {
         poll();
      }
   }

   private class IGMonitor extends CZFWNotificationAdapter
   {

      /**
       * Notification subject that the subscriber maps to.
       */
      private static final String SUBJECT = "V52IgTrap";

      private CZFWNotificationManager notificationMgr;

      public IGMonitor()
      {

      }

      public void register()
      {
         // Registering twice is a no-op, so every enable or disable after the first reuses the
         // same subscription.
         if (notificationMgr != null)
         {
            // We are already registered.
            return;
         }
         // notification manager must be unique
         notificationMgr = new CZFWNotificationManager(new CZSCActionNotificationSubscriber());
         notificationMgr.registerForNotification(getIg().getHandle(), SUBJECT, this);
      }

      public void dispose()
      {
         if (notificationMgr == null)
         {
            // Nothing todo
            return;
         }
         notificationMgr.unRegisterForNotification();
         notificationMgr.dispose();
         notificationMgr = null;
      }

      /**
       * Implemented to update the ig and its status whenever a notification arrives.
       * 
       * @param data
       *           List of CSV52IgData and PSData objects.
       */

      protected void notification(List data)
      {
         // Update the ig and its status from each object received.
         for (int i = 0; i < data.size(); i++)
         {
            // Each IG entry updates the IG data and, if present, its operStatus. Status entries
            // update only the status.
            Object o = data.get(i);
            if (o instanceof CSV52IgData)
            {
               setIg((CSV52IgData)o);
               igPoller.setStatus((CSV52IgData)o);
            }
            else if (o instanceof PSData)
            {
               igPoller.setStatus((PSData)o);
            }
         }
      }
   }
}
