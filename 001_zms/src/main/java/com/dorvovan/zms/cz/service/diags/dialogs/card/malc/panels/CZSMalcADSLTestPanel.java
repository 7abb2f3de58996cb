/*
 * Test panel for ADSL cards that uses the properties.card bundle and builds its test-type combo
 * box from the type string of the selected card.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components.CZSDMalcADSLTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSMalcADSLTestPanel extends CZSTestPanel
{
   public CZSMalcADSLTestPanel(int op, CZFWPanelContainer container)
   {
      super(op, "properties.card", container);
   }

   /**
    * Reads the first selection of the dialog's context, so the container must be a
    * CZSBaseDiagDialog with at least one selected object whose handle type has a current value.
    */
   protected CZFWComboBox getTestTypeComponent()
   {
      String cardType = ((CZSBaseDiagDialog)getContainer()).getContext().getSelection(0).
         getHandle().getType().getCurrentValue();
      return new CZSDMalcADSLTestTypeComboBox(cardType);
   }
}
