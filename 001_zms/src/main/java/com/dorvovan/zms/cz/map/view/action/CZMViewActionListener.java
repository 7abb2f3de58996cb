package com.dorvovan.zms.cz.map.view.action;

import ilog.tgo.model.IltObject;

/**
 * Receives the commands from map popup actions. It is handed to each action when a popup is built.
 */
public interface CZMViewActionListener {
   /**
    * Called when an expansion action is performed
    * 
    * @param objectToBeExpanded the object to be expanded
    * @param containerType the container type to expand into
    */
   public void objectExpanded(IltObject objectToBeExpanded, String containerType);
   
   /**
    * Called when a show parent action is performed.
    */
   public void displayParent();
   
   /**
    * Called when a reposition action is performed.
    */
   public void adjustLocations();
   
   /**
    * Called when a add link  action is performed.
    */
   public void addLinks();
   
}
