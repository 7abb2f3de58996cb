/*
 * Test panel for POTS cards that uses the properties.card bundle and builds its test-type combo
 * box from two values of the first selected card: its type string and its line type.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components.CZSDPotsTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSPotsTestPanel extends CZSTestPanel
{
   public CZSPotsTestPanel(int op, CZFWPanelContainer container)
   {
      super(op, "properties.card", container);
   }

   /**
    * The container must be a CZSBaseDiagDialog, and the selection's data must be a CSCardData for
    * the line-type cast below; otherwise ClassCastException is thrown.
    */
   protected CZFWComboBox getTestTypeComponent()
   {
      String cardType = ((CZSBaseDiagDialog)getContainer()).getContext().getSelection(0).
         getHandle().getType().getCurrentValue();
      // The line type is unboxed to int here, so a line type of 40 later suppresses code 13 in the
      // combo box.
      int cardLineType = ((CSCardData)((CZSBaseDiagDialog)getContainer()).getContext().getSelection(0).
         getData()).getCardLineType().getCurrentValue();
      return new CZSDPotsTestTypeComboBox(cardType, cardLineType);
   }
}
