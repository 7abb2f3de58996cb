/*
 * Popup action offered for any link object regardless of view, which opens the link dialog in mode
 * 0 for the first selected object.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.map.regional.CZMRegionalViewController;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.maplink.CZSAddLinkFromDeviceDialog;

import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;

import java.awt.event.ActionEvent;

public class CZMModifyViewDescriptionAction extends CZMAction {

   public CZMModifyViewDescriptionAction() {
      super(getName());
   }
   
   public boolean isApplicable(IltObject object, CZMViewType viewType) {
      // The view type is not consulted; only the object's class decides.
      if (object instanceof IltLink) {
         return true;
      } else {
         return false;
      }

   }

   private static String getName() {
      return MODIFY_DESCRIPTION;
   }

   protected void handleAction(ActionEvent e) {
     // The listener must be a CZMRegionalViewController with at least one selection, and that
     // first selection must be a CZFWBaseObject, because the cast, get(0) and context construction
     // rely on it.
     CZMRegionalViewController ctrl = (CZMRegionalViewController)getListener();
     Object obj = ctrl.getSelections().get(0);
     CZFWContext context = new CZFWContext((CZFWBaseObject)obj);
     
     // Mode 0 with null devices, unlike the add-link action, which passes mode 1 and two devices.
     CZSAddLinkFromDeviceDialog dlg =
         new CZSAddLinkFromDeviceDialog(context,
                                        CZSConfigService.instance().getFrame(),
                                        0,
                                        null, null);

     dlg.setVisible(true);
   }
  
   private static final String MODIFY_DESCRIPTION =
      CZRResBundle.getString("properties.framework", "Modify_Description");
}
