/*
 * Test panel for DS1 IMA cards that uses the properties.card bundle and builds its test-type combo
 * box from the type of the selected card's parent device.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components.CZSDDS1ImaTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.CZSBaseDiagDialog;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSTestPanel;

public class CZSDS1ImaTestPanel extends CZSTestPanel
{
   public CZSDS1ImaTestPanel(int op, CZFWPanelContainer container)
   {
      super(op, "properties.card", container);
   }

   /**
    * The container must be a CZSBaseDiagDialog, the first selection a CZFWCard and its parent's
    * handle a DeviceHandle; otherwise a cast throws ClassCastException. The device type, not the
    * card type, decides the 319 exclusions in the combo box.
    */
   protected CZFWComboBox getTestTypeComponent()
   {
      CZFWCard cardObj = (CZFWCard)((CZSBaseDiagDialog)getContainer()).getContext().getSelection(0);
      String deviceType = ((DeviceHandle)cardObj.getParent().getHandle()).getTypeAsString();
      return new CZSDDS1ImaTestTypeComboBox(deviceType);
   }
}
