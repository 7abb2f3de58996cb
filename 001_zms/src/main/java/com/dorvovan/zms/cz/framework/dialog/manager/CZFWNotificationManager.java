package com.dorvovan.zms.cz.framework.dialog.manager;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.notification.CZFWNotificationIfc;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationSubscriber;

/** Class to manage notifications through a notification subscriber.
 * 
 */
public class CZFWNotificationManager implements CZFWNotificationIfc, CZFWDisposeIfc {
	public CZFWNotificationManager(final CZSCNotificationSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	
	/** Method to register for notification.
	 * 
	 * @param handle to register for notification of
	 * @param notificationType type of the notification
	 * @param notificationListener notification listener
	 */
	public void registerForNotification(
			final BaseHandle handle,
			final String notificationType,
			final CZFWNotificationListenerItf notificationListener) {
		CZFWLog.level2Trace("CZFWNotificationManager - registerForNotification()");
		
		// Only the first registration subscribes; later calls with another handle, type or
		// listener are ignored until unregistered.
		if (!isRegistered()) {
			// The handle must be an EntityHandle, or this cast throws ClassCastException.
			this.subscriber.subscribe((EntityHandle)handle, notificationType, notificationListener);
			this.registeredForNotification = true;
		}
	}
	
	
	/** Unregisters for notification by removing
	 * all bindings made.
	 * 
	 */
	public void unRegisterForNotification() {
		CZFWLog.level2Trace("CZFWNotificationManager - unRegisterForNotification()");
		
		if (isRegistered()) {
			// The flag is cleared before unsubscribing, so a failing unsubscribe still leaves the
			// manager marked unregistered.
			this.registeredForNotification = false;
			this.subscriber.unsubscribe();
		}
	}
	
	/** Sets the handle of what object is we are registered/registering
	 * for notificaton on. 
	 * 
	 * @param handle to set
	 */
	public void setNotificationHandle(final EntityHandle handle) {
		this.handle = handle;
	}
	
	/** Gets the handle of what object we are registered/registering
	 * for the notification of.
	 * 
	 * @return handle we are working with
	 */
	public BaseHandle getNotificationHandle() {
		return this.handle;
	}
	
	/** Sets the subject of the notification.
	 * 
	 * @param subject of the notification
	 */
	public void setNotificationSubject(final String subject) {
		this.subject = subject;
	}
	
	/** Gets the subject of the notification.
	 *  
	 * @return subject of the notification
	 */
	public String getNotificationSubject() {
		return this.subject;
	}
	
	/** Sets the listener of the notification. This is an object
	 * implementing CZFWNotificationListenerItf.
	 *  
	 * @param listener of the notification
	 */
	public void setNotificationListener(final CZFWNotificationListenerItf listener) {
		this.listener = listener;
	}
	
	/** Gets the listener of the notification.
	 *  
	 * @return listener of the notification
	 */
	public CZFWNotificationListenerItf getNotificationListener() {
		return this.listener;
	}
	
	/** Sets the subscriber of the notification.
	 * 
	 * @param subscriber of the notification
	 */
	public void setNotificationSubscriber(final CZSCNotificationSubscriber subscriber) {
		this.subscriber = subscriber;
	}
	
	/** Gets the subscriber of the notification.
	 *  
	 * @return subscriber of the notification
	 */
	public CZSCNotificationSubscriber getNotificationSubscriber() {
		return this.subscriber;
	}	
	
	/**
	 * Gets if we are already registered for notification.
	 * 
	 * @return true if registered
	 */
	public boolean isRegistered() {
		return this.registeredForNotification;
	}
	
	/** Disposer.
	 * 
	 */
	public void dispose() {
		this.handle = null;
		this.subject = null;
		this.listener = null;
		this.subscriber = null;
	}
	
	/** handle we are registered to be notified about. */
	private EntityHandle handle;
	
	/** subject of the notification. */
	private String subject;
	
	/** listener of notification. */
	private CZFWNotificationListenerItf listener;
	
	/** subscriber of notification. */
	private CZSCNotificationSubscriber subscriber;
	
	/** Boolean flag for determining if we "think" that we are registered. */
	private boolean registeredForNotification = false;
}
