package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationListenerItf;

/**
 * Describes one notification subscription: a handle subtree, a subject and the listener that
 * receives the events.
 */
public interface CZFWNotificationIfc {	
	
	/**
	 * Registers the listener for notifications on the given subject for
	 * the subtree under the given handle.
	 * 
	 * @param handle the handle whose subtree is of interest
	 * @param subject the notification subject
	 * @param listener the listener that receives the notifications
	 */	
	public void registerForNotification (BaseHandle handle,
			                             String subject,
			                             CZFWNotificationListenerItf listener);
	
	/**
	 * Stops receiving notifications.
	 */
	public void unRegisterForNotification();
	
	/**
	 * Returns the BaseHandle whose subtree is of interest for notifications.
	 */	
	public abstract BaseHandle getNotificationHandle ();
	
	
	/**
	 * Returns the notification subject.
	 */
	public String getNotificationSubject();
	
	/**
	 * Returns the listener that receives the notifications.
	 */
	public abstract CZFWNotificationListenerItf   getNotificationListener();
	
}
