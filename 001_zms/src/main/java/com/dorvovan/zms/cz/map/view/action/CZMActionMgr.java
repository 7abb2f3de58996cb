/*
 * Keeps one shared registry of map-view actions and, when a popup menu is built, adds every
 * registered action whose isApplicable accepts the target object and view, after binding that
 * target and listener onto the action.
 */
package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.map.view.CZMViewType;

import ilog.tgo.model.IltObject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;

public class CZMActionMgr {

   private CZMActionMgr() {
   }
   
   public static CZMActionMgr instance() {
      return instance;
   }
   
   public void addActions(JPopupMenu popup, 
                          IltObject targetObject, 
                          CZMViewType viewType,
                          CZMViewActionListener listener) {
      if (popup == null) {
         return;
      }
      for (int i = 0; i < actions.size(); i++) {
         CZMAction action = (CZMAction) actions.get(i);
         if (action.isApplicable(targetObject, viewType)) {
            // The same action instances are reused for every popup, so each build overwrites the
            // target and listener left by the previous one.
            action.setTarget(targetObject);
            action.setListener(listener);
            popup.add(action);
         }
      }
   }
   
   public void addAction(CZMAction action) {
      actions.add(action);
   }
   
   private static CZMActionMgr instance = new CZMActionMgr();
   private List actions = new ArrayList();
}
