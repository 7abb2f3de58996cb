/*
 * Test panel for DSL cards that reuses the CZSMalcTestPanel constructors but replaces its combo
 * box with one chosen by the selected card's type string.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components.CZSDMalcDSLTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components.CZSDMalcVDSL17ATestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;

public class CZSMalcDSLTestPanel extends CZSMalcTestPanel
{
   public CZSMalcDSLTestPanel(int op, CZFWPanelContainer container)
   {
      // Passes a panel name key as well as the bundle name, using the four-argument superclass
      // constructor.
      super("Diags_Test_Configuration", "properties.card", op, container);
   }

   protected CZFWComboBox getTestTypeComponent()
   {
      String cardType = ((CZSBaseDiagDialog)getContainer()).getContext().getSelection(0).
         getHandle().getType().getCurrentValue();
      // Only the exact string Xdsl17a_Card selects the fixed VDSL17A list; every other type,
      // including a null-safe miss, goes to the DSL combo box, which then throws on a null type.
      if(cardType.equals("Xdsl17a_Card"))
         return new CZSDMalcVDSL17ATestTypeComboBox();
      else
         return new CZSDMalcDSLTestTypeComboBox(cardType);
   }
}
