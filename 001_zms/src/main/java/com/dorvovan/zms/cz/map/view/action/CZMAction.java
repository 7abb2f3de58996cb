package com.dorvovan.zms.cz.map.view.action;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.map.view.CZMViewType;

import ilog.tgo.model.IltObject;

/**
 * Base for popup-menu actions on map views. The view, target and listener are set from outside
 * before the action runs, and handleAction in subclasses reads them through the getters, so an
 * action fired before setTarget or setListener sees null.
 */
public abstract class CZMAction extends CZFWAction {
   
   private CZMViewType     view;
   private IltObject       target;
   private CZMViewActionListener listener;
   /**
    * The constructor for this action
    * 
    * @param name the name of this action
    */
   public CZMAction(String name) {
      // The name is the text shown for this action in the popup menu.
      super(name);
   }

   /**
    * Answers whether the action is valid for an object in the specified view
    * 
    * @param object the object for which we need to determine if the action is 
    *        valid
    * @param viewType the view for which we need to determine if the action is 
    *        valid
    * @return true if valid; false, otherwise
    */
   public abstract boolean isApplicable(IltObject object, CZMViewType viewType);
   
   
   /**
    * set the view for which this action applies
    * @param viewType the view
    */
   public void setView(CZMViewType viewType) {
      // Subclasses compare the view type passed to isApplicable against this value by reference,
      // so it decides where the action appears.
      view = viewType;
   }
   
   /**
    * get the view for which this action applies
    * @return the view
    */
   public CZMViewType getView() {
      return view;
   }
  
   /**
    * get the object for which this action applies
    * @return the object
    */ 
   public IltObject getTarget() {
      return target;
   }
   
   /**
    * set the object for which this action applies
    * @param target the object
    */
   public void setTarget(IltObject target) {
      this.target = target;
   }
  
   /**
    * get the listener for events from this action
    * @return the listener
    */ 
   public CZMViewActionListener getListener() {
      return this.listener;
   }
   
   /**
    * set the listener for events from this action
    * @param listener the listener
    */ 
   public void setListener(CZMViewActionListener listener) {
      this.listener = listener;
   }
}
