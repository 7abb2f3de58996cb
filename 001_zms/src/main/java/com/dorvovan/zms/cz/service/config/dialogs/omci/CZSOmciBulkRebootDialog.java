/*
 * Reboots the ONTs under the selected node as an "OmciBulkOntReboot" action carried by a
 * CSOmciOntRebootData. Its panel is a plain confirmation message, its button reads "Reboot", and
 * it can be scheduled once but not on a recurring basis.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntRebootData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSMessagePanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSOmciBulkRebootDialog extends CZSAbstractOmciBulkActionDialog
{
   public CZSOmciBulkRebootDialog(CZFWContext context, JFrame parent)
   {
      super(context, parent);
   }

   protected CZFWBasePanel getBulkActionPanel(Map attrList)
   {
      // The command panel is a confirmation message built with the current dialog type.
      return new CZSMessagePanel(attrList, getDialogType(), this,
         "Do you want to reboot all ONTs under the selected node?");
   }

   protected String getHelpID()
   {
      return "omciBulkReboot";
   }
   
   protected String getTitlePrefix()
   {
      return "Reboot ONTs";
   }

   protected String getActionType() { return "OmciBulkOntReboot"; }
   protected String getActionDisplayName() { return "Reboot"; }
   protected String getApplyButtonLabel() { return "Reboot"; }
   /**
    * The data object carries the bulk handle built from this action type and the first selected
    * entity.
    */
   protected BaseData createDataObject() { return new CSOmciOntRebootData((OmciBulkActionHandle)createHandle()); }
   /**
    * Being schedulable makes the base dialog add a schedule panel, here without recurrence.
    */
   protected boolean isActionSchedulable() { return true; }
   protected boolean doesActionSupportRecurrentSchedules() { return false; }
}
