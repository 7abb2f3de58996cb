package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManager;

/**
 * This is the container interface for a dialog that has 
 * panels up against one another on a left and right side
 */
public interface  CZSSideBySideContainer extends CZFWPanelContainer {

   /**
    * Notify manager for the panels on the left side.
    */
   public CZFWNotifyManager getLeftSideNotifyManager();
   
   /**
    * Notify manager for the panels on the right side.
    */
   public CZFWNotifyManager getRightSideNotifyManager();
   

}
