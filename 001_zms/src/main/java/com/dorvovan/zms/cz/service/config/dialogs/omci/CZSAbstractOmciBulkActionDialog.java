/*
 * Runs one OMCI bulk action, chosen by the subclass, on the ONTs under the selected node, either
 * at once or on a schedule. Subclasses supply the action type, labels, data object and command
 * panel; getHierarchy asks for that panel and, when the action can be scheduled, adds a
 * CZSScheduleActionPanel. On Apply a non-zero schedule type sends an ADD request carrying the
 * schedule; otherwise the dialog opens a status window, subscribes to OmciAction notifications and
 * sends a MODIFY request. The dialogType set before each request tells update which reply to
 * report, and onEvent appends per-task outcomes to the status window.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWScrollableTextDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSScheduleActionPanel;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationSubscriber;

import java.awt.Dimension;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public abstract class CZSAbstractOmciBulkActionDialog extends CZSimpleConfigDialog
implements EventListenerItf, CZSServiceResponseListener
{
   public CZSAbstractOmciBulkActionDialog(CZFWContext context, JFrame parent)
   {
      // Always opened in ADD mode; applyWasChosen later switches dialogType to MOD for immediate
      // runs.
      super(context, parent, CZFWBaseDialog.ADD, "properties.omci", PREFERENCES);
      // Adds 100 pixels to both the computed width and height before the dialog is shown.
      setSize(getWidth() + PANEL_WIDTH_PADDING, getHeight() + PANEL_HEIGHT_PADDING);
      setVisible(true);
   }

   public BaseData createFakeData()
   {
      // Hands back the subclass's data object, which carries an OmciBulkActionHandle from
      // createHandle.
      return createDataObject();
   }

   protected BaseHandle createHandle()
   {
      // The handle combines the subclass's action type with the entity handle of the first
      // selected object only; the cast requires that handle to be an EntityHandle.
      CZFWBaseObject obj = getContext().getSelection(0);
      EntityHandle entityH = (EntityHandle)obj.getData().getHandle();
      return new OmciBulkActionHandle(getActionType(), entityH);
   }

   protected JPanel createButtonPanel()
   {
      CZFWRefreshApplyCloseButtonSet buttonSet = new CZFWRefreshApplyCloseButtonSet(this, getHelpID());
      // The standard Apply button is relabeled with the subclass's label, such as "Reboot", and
      // the Refresh button is dropped.
      JButton btn = buttonSet.getButton("CZFWStdBtn-Apply");
      if(btn != null)
         btn.setText(getApplyButtonLabel());
      
      buttonSet.removeButton("CZFWStdBtn-Refresh");

      this.buttonPanel = new CZFWButtonPanel(buttonSet);

      return buttonPanel;
   }

   protected void applyWasChosen()
   {
      boolean attrsAreValid = validateAttrs();

      if (attrsAreValid)
      {
         // A schedule type of 0 means run now; isActionSchedulable is checked first because
         // schedulePanel is created only for schedulable actions.
         if(isActionSchedulable() && schedulePanel.getScheduleType() != 0)
         {
            // 1 marks a scheduled request
            dialogType = CZFWBaseDialog.ADD;
            makeServerRequest(ZMSRequestTypes.ADD, this);
         }
         else
         {
				// The status window and the notification subscription are set up before the MODIFY
				// request, so OmciAction events raised while it runs can be appended by onEvent.
				statusDlg = new CZFWScrollableTextDlg(this, getTitleString(), false, null, null, false);
				statusDlg.setContentPrefSize(new Dimension(750, 300));
				statusDlg.initDialog();
				JTextArea area = statusDlg.getTextArea();
				area.append("Beginning " + getActionDisplayName() + " for all ONTs under selected node.\n\n\n");
				statusDlg.setVisible(true);

				statusListener = new CZSCNotificationSubscriber();
				statusListener.subscribe((EntityHandle)getContext().getSelection(0).getHandle(),
						"OmciAction", this);

            // Set before the request so update can tell an immediate run from a scheduled one.
            dialogType = CZFWBaseDialog.MOD;
            makeServerRequest(ZMSRequestTypes.MODIFY, this);
         }
      }
      else
      {
         popupValidationErrors();
      }
   }

   public void update(CZSServiceResponse response)
   {
      BaseResponse rsp = response.getResponse();

      // For a scheduled request only success gets a message here; other outcomes are left to
      // super.update.
      if(dialogType == CZFWBaseDialog.ADD)
      {
         if(rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
         {
            JOptionPane.showMessageDialog(this,
               getActionDisplayName() + " has been scheduled successfully.\n" +
               "After the " + getActionDisplayName() + " executes, " +
               "the status may viewed in the Tools menu's 'Task Log Viewer'.");
         }
      }
      else
      {
         // A failure while reading the status is logged and does not prevent the unsubscribe
         // below.
         try
         {
            if(rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
               JOptionPane.showMessageDialog(this, "The operation completed.\nSee Status dialog for detailed status.");
         }
         catch(Exception e)
         {
            Debug.katch("ConfigService", e);
         }

         // The subscription exists only if applyWasChosen took the immediate branch; it ends once
         // that run's response arrives.
         if(statusListener != null)
            statusListener.unsubscribe();
      }

      // Runs for both request types, after the dialog-specific message.
      super.update(response);
   }

   /**
    * Relies on getHierarchy having already set cmdPanel and, for schedulable actions,
    * schedulePanel; stacks them top to bottom with 25-pixel gaps around the schedule panel.
    */
   protected JComponent createCenterComponent()
   {
      CZFWBasePanel panels = new CZFWBasePanel();
      panels.setLayout(new BoxLayout(panels, BoxLayout.Y_AXIS));
      panels.add(cmdPanel);

      if(this.isActionSchedulable())
      {
         panels.add(Box.createVerticalStrut(25));
         panels.add(schedulePanel);
         panels.add(Box.createVerticalStrut(25));
      }

      return panels;
   }

   public CZFWHierarchy getHierarchy(Map attrList)
   {
      CZFWHierarchy h = new CZFWHierarchy();
      CZFWBasePanel panels = new CZFWBasePanel();
      panels.setLayout(new BoxLayout(panels, BoxLayout.Y_AXIS));

      // The subclass builds the command panel from the attribute map; it and the schedule panel
      // become root children of the hierarchy.
      cmdPanel = getBulkActionPanel(attrList);
      cmdPanel.setBorder(new TitledBorder(""));
      panels.add(cmdPanel);
      h.addChild(CZFWHierarchy.root, cmdPanel);

      if(this.isActionSchedulable())
      {
         panels.add(Box.createVerticalStrut(25));
         // Whether recurring schedules are offered comes from the subclass.
         schedulePanel = new CZSScheduleActionPanel(doesActionSupportRecurrentSchedules());
         panels.add(schedulePanel);
         h.addChild(CZFWHierarchy.root, schedulePanel);
      }

      return h;
   }

   protected CZFWBasePanel createPanel(Map attrList)
   {
      // Provides no panel; this dialog's panels are built in getHierarchy.
      return null;
   }

   protected String getDialogTypeKey()
   {
      return "Dialog_Title_Empty";
   }

   protected String getTitleString()
   {
      // The title is just the action's display name, for example "Upgrade".
      return getActionDisplayName();
   }

   protected String getApplyButtonLabel()
   {
      return "Apply";
   }

   protected boolean isDataValid(BaseData newData)
   {
      // Accepts any data; input checks happen in validateAttrs during applyWasChosen.
      return true;
   }

   protected void setSpecialAttributeValues(BaseData dataObject)
   {
      CSOmciData omciData = (CSOmciData)dataObject;

      // Copies schedule type and time only for a scheduled run; an immediate run leaves them as
      // the data object already had them.
      if(isActionSchedulable() && schedulePanel.getScheduleType() != 0)
      {
         omciData.setScheduleType(schedulePanel.getScheduleType());
         omciData.setScheduledTime(schedulePanel.getScheduleDate().getTime());
      }
   }

   public void onEvent(Object response)
   {
      try
      {
         // Each event carries a response element whose data is a CSOmciData for one task; its
         // outcome becomes a line in the status window.
         JTextArea textArea = statusDlg.getTextArea();
         CommonResponse eventRsp = (CommonResponse)response;
         CommonResponseElement eventRspElem = eventRsp.getCommonResponseElement(0);
         OperationStatus status = eventRspElem.getStatus();
         CSOmciData omciData = (CSOmciData)eventRspElem.getData();

         if(status.getStatus() == OperationStatus.SUCCESS)
         {
            textArea.append("\n" + omciData.getTaskDescription() + " has completed successfully.\n");
         }
         else
         {
            textArea.append("\n" + omciData.getTaskDescription() + " has failed.\n");

            // Failure text prefers the status description and falls back to the error name, then
            // appends details after " : ", so description "Timeout" with details "no reply" gives
            // "Timeout : no reply".
            if(status.getDescription() != null && status.getDescription().length() != 0)
               textArea.append(status.getDescription());
            else
               textArea.append(status.getErrorName());
            if(status.getDetails() != null && status.getDetails().length() > 0)
               textArea.append(" : " + status.getDetails());

            textArea.append("\n");
         }
      }
      catch(Exception e)
      {
         // Any exception, for example from casting an unexpected response type, is printed and
         // that event dropped.
         e.printStackTrace();
      }
   }

   /**
    * Subclass hooks; each concrete dialog fills them with constants and its own panel and data
    * class.
    */
   protected abstract String getHelpID();
   protected abstract String getTitlePrefix();
   protected abstract String getActionType();
   protected abstract String getActionDisplayName();
   protected abstract BaseData createDataObject();
   protected abstract boolean isActionSchedulable();
   protected abstract boolean doesActionSupportRecurrentSchedules();
   protected abstract CZFWBasePanel getBulkActionPanel(Map attrList);

   /**
    * statusDlg and statusListener are set only on the immediate-run path of applyWasChosen.
    */
   private CZFWScrollableTextDlg statusDlg;
   private CZSCNotificationSubscriber statusListener;
   private CZSScheduleActionPanel schedulePanel;
   private CZFWBasePanel cmdPanel;

   private static final int PANEL_WIDTH_PADDING = 100;
   private static final int PANEL_HEIGHT_PADDING = 100;
   /**
    * All six preference flags are off for these dialogs.
    */
   protected static final CZBaseConfigDialog.Preferences PREFERENCES =
   		new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
