/*
 * Popup action that asks the view's listener to add links, offered only in its assigned view when
 * no object is targeted.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltObject;

import java.awt.event.ActionEvent;

public class CZMAddLinksAction extends CZMAction {
   public CZMAddLinksAction() {
      super(getName());
   }
   
   public boolean isApplicable(IltObject object, CZMViewType viewType) {
      boolean retVal = false;
      if ((viewType == getView()) && (object == null)) {
         retVal = true;
      }
      return retVal;
   }
 
   protected void handleAction(ActionEvent e) {
      // Relies on addActions having set the listener before the menu item fires.
      getListener().addLinks();
   }

   private static String getName() {
      return ADD_LINK;
   }
   
   private static final String ADD_LINK =
      CZRResBundle.getString("properties.framework", "AddLink");

}
