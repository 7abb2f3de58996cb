package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig;

/**
 * CZSIgStatusListener is notified of the status of this interface group. If the status is transitioning the
 * configurator disables its actions.
 */
public interface CZSIgStatusListener
{
   /**
    * Indicates that the ig is enabled
    */
   public static final int IG_ENABLED = 0;

   /**
    * Indicates that the ig is disabled
    */
   public static final int IG_DISABLED = 1;

   /**
    * Indicates that the status is transitional.
    */
   public static final int IG_TRANSITIONING = 2;

   /**
    * Method to be implemented by classes that wish to be notified of the IG status state
    * 
    * @param status
    *           The new status
    */
   public void igStatusChanged(int status);

}
