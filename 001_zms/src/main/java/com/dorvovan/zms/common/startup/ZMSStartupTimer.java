package com.dorvovan.zms.common.startup;

import javax.management.Notification;
import javax.management.NotificationListener;

/**
 * This is the startup timer for ZMS.  This sits in the background and provides the kick-off
 * mechanism to run startup classes.
 */
public class ZMSStartupTimer implements NotificationListener
{
    /**
     * Serialization id kept fixed for this listener class.
     */
    static final long serialVersionUID = 5841395999678356333L;

    public ZMSStartupTimer()
    {
    }

   /**
    * Any notification from the timer starts the startup sequence; the arguments are ignored.
    */
   public void handleNotification(Notification notification, Object obj)
   {
      ZMSStartup.kickoffStartups();
   }
}
