/*
 * Menu action that opens the PPP configuration dialog for one selected device. validate() enables
 * it only for a single selected instance whose object has super type "Device", whose data passes
 * CZFWModelUtils.isZEdge, and which is reachable. A matching device that is unreachable stays
 * disabled but has its popup entry grayed out. handleAction() chooses the editable or view-only
 * dialog from the user's equipment write permission. It opens the dialog only for a CZFWZEdge
 * whose card software is not below 1.6, and otherwise shows an informational message.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWZEdge;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.ppp.CZSZEdgePppConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;

public class CZSCPppAction extends CZFWAction
{

   public CZSCPppAction(String name, CZSService service)
   {
      super(name, service);
      setNeedsValidation(true);
      setIncludeInPopup(true);
      setEnabled(false);
      setActionFactoryType("ConfigureCards");
   }

   protected void validate()
   {
      CZFWBaseObject obj = getContext().getSelection(0);
      boolean validDevice = obj.getSuperType().equals("Device")
            && CZFWModelUtils.isZEdge(obj.getData());

      // The gray-out flag is reset on each validation, so it stays set only while the selected
      // matching device is still unreachable.
      setGrayOutPopup(false);
      setEnabled(validDevice && getContext().isSingleItem()
            && getContext().containsOnlyInstances() && !obj.isUnreachable());

      if (validDevice && obj.isUnreachable())
      {
         setGrayOutPopup(true);
      }
   }

   protected void handleAction(ActionEvent e)
   {
      // 0 = editable dialog, 2 = view-only dialog
      int dialogType;
      if (CZUser.instance.hasEquipmentWritePermission())
      {
         dialogType = 0;
      }
      else
      {
         dialogType = 2;
      }
      
      CZFWBaseObject obj = getContext().getSelection(0);
      String version = CZFWVersion.getCardVersion(obj);
      // A selection that is not a CZFWZEdge, or a card version below 1.6, leads to the
      // not-applicable message instead of the dialog.
      if ((obj instanceof CZFWZEdge) 
            && !CZFWVersion.isCardSwVersion_LessThan_1_6(version))
      {
         new CZSZEdgePppConfigDialog(getContext(), 
               CZFWParentFrame.getFrame(), 
               dialogType);
      }
      else
      {
         CZFWOptionDialog.showInfo(CZSConfigService.instance().getFrame(), 
               CZSService.getString(
                     "com.dorvovan.zms.cz.service.config.", 
                     "properties.menus", "PPP_Not_Applicable_Less_1.6"));
      }
   }
}
