/*
 * Popup action that asks the listener to adjust object locations, offered only in its assigned
 * view when no object is targeted.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltObject;

import java.awt.event.ActionEvent;

public class CZMRepositionObjectsAction extends CZMAction {
   public CZMRepositionObjectsAction() {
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
      // The listener comes from addActions, so this must fire only on an item that the manager has
      // bound.
      getListener().adjustLocations();
   }

   private static String getName() {
      return REPOSITION_OBJECTS;
   }
   
   private static final String REPOSITION_OBJECTS =
      CZRResBundle.getString("properties.framework", "Reposition");

}
