/*
 * Test panel for MALC cards whose three constructors forward their arguments to CZSTestPanel
 * unchanged and whose combo box always holds the two base test codes. CZSMalcDSLTestPanel extends
 * it and replaces that combo box.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components.CZSDMalcTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSMalcTestPanel extends CZSTestPanel
{
   public CZSMalcTestPanel(int op, CZFWPanelContainer container)
   {
      super(op, container);
   }
   
   public CZSMalcTestPanel(int op, String resBundleName, CZFWPanelContainer container)
   {
      super(op,resBundleName, container);
   }	
   
   public CZSMalcTestPanel(String panelNameKey, String resBundleName, int op, CZFWPanelContainer container)
   {
      super(panelNameKey, resBundleName, op, container);
   }

   /**
    * Ignores the selected card, unlike the subclasses and sibling panels, so every card sees codes
    * 1 and 3.
    */
   protected CZFWComboBox getTestTypeComponent()
   {
      return new CZSDMalcTestTypeComboBox();
   }

}
