/*
 * Popup action that asks the listener to display the parent, offered in every view except its
 * assigned one and whatever the target object.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltObject;

import java.awt.event.ActionEvent;

public class CZMUpAction extends CZMAction {

   public CZMUpAction() {
      super(getName());
   }
   
   public boolean isApplicable(IltObject object, CZMViewType viewType) {
      // A null object is still accepted.
      return viewType != getView();
   }

   protected void handleAction(ActionEvent e) {
      getListener().displayParent();
   }
  
   private static String getName() {
      return SHOW_PARENT;
   }
   
   private static final String SHOW_PARENT =
      CZRResBundle.getString("properties.framework", "Show_Parent");
}
