package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.panels;

import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnDownstreamPVCPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.CZSWizardCrossConnectDialog;

import java.util.Map;

import javax.swing.JPanel;

/**
 * Panel for selecting the downstream VCL.
 * 
 */
public class CZSDownstreamVCLPanel extends CZSQuickCrossConnDownstreamPVCPanel {
   /**
    * constructor
    * 
    * @param map applicability map
    * @param op operation
    * @param container container
    * @param context the context
    */
   public CZSDownstreamVCLPanel(Map map, int op, CZFWPanelContainer container, CZFWContext context) {
      super("SelectDownstreamVCL", "properties.atmVcCrossConn", map, op, container, context);
      setBorder(null);
   }

   // Override this method to fetch a different type of physical
   // ports depending on the context we are in.
   protected JPanel createSelectPhysicalPanel(int aMode) {
      // The mode passed in is ignored; any container other than the cross connect wizard gets mode
      // 0.
      int mode = 0;

      if (getContainer() instanceof CZSWizardCrossConnectDialog) {
         CZSWizardCrossConnectDialog dialog = (CZSWizardCrossConnectDialog) getContainer();

         // Cross connect type 1 maps to physical port mode 3, and every other type maps to mode 4.
         if (dialog.getCrossConnectType() == CZSWizardCrossConnectDialog.CES) {
            mode = 3;
         } else {
            mode = 4;
         }
      }

      return super.createSelectPhysicalPanel(mode);
   }

   public void preprocessStep() {
      CSBulkVcCrossConnData ccData = (CSBulkVcCrossConnData) getDataObject();

      // Does nothing when there is no data object or no auto-creation value; a value of 1 means
      // the PVCs are generated automatically.
      if (ccData != null && (ccData.getAutoCreation() != null)) {
         autoGeneratePVCs((ccData.getAutoCreation().getCurrentValue() == 1));
         // recompute the port availability
         checkPortAvailablity(false);
      }
   }
}
