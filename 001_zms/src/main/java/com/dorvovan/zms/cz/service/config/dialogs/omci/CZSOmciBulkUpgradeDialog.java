/*
 * Upgrades the ONTs under the selected node as an "OmciBulkOntUpgrade" action carried by a
 * CSOmciOntUpgradeData. Unlike the other bulk dialogs, its panel is a CZSOmciBulkUpgradePanel; the
 * button reads "Upgrade", and the action can be scheduled once but not on a recurring basis.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZSOmciBulkUpgradePanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSOmciBulkUpgradeDialog extends CZSAbstractOmciBulkActionDialog
{
   public CZSOmciBulkUpgradeDialog(CZFWContext context, JFrame parent)
   {
      super(context, parent);
   }

   protected CZFWBasePanel getBulkActionPanel(Map attrList)
   {
      // Gives the upgrade panel this dialog and its context, besides the attribute map.
      return new CZSOmciBulkUpgradePanel(attrList, this, this.getContext());
   }
   
   protected String getHelpID()
   {
      return "omciBulkUpgrade";
   }

   protected String getTitlePrefix()
   {
      return "Upgrade ONTs";
   }

   protected String getActionType() { return "OmciBulkOntUpgrade"; }
   protected String getActionDisplayName() { return "Upgrade"; }
   protected String getApplyButtonLabel() { return "Upgrade"; }
   /**
    * The data object carries the bulk handle built from this action type and the first selected
    * entity.
    */
   protected BaseData createDataObject() { return new CSOmciOntUpgradeData((OmciBulkActionHandle)createHandle()); }
   protected boolean isActionSchedulable() { return true; }
   protected boolean doesActionSupportRecurrentSchedules() { return false; }
}
