/*
 * Base for objects that receive service responses through update. It keeps a parent Swing
 * component, an optional request container and a list of notification listeners. Subclasses
 * implement update and call fireNotification to pass results on, and call requestMade and
 * requestComplete around a request so the container, when set, hears of both. The two error flags
 * are only stored and returned here.
 */
package com.dorvovan.zms.cz.service.base.utils;

import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * CZSBaseDelegate.java
 */
public abstract class CZSBaseDelegate implements CZSServiceResponseListener {

	/**
	 * CZSBaseDelegate
	 */
	public CZSBaseDelegate() {
	}
	
	/**
	 * CZSBaseDelegate
	 * @param delegate
	 */
	public CZSBaseDelegate(CZSBaseDelegate delegate) {
		// Copies the parent component, the notify-on-error flag and the listeners; the request
		// container and the popup flag are not copied, so popupErrors starts as true in the copy.
		setComponent( delegate.getParentComponent() );
		setNotifyOnError( delegate.willNotifyOnError() );
		// The listener objects are shared with the source, but the list is this delegate's own; a
		// disposed source has a null list, and addAll then throws NullPointerException.
		notificationListeners.addAll( delegate.notificationListeners );
	}

	public abstract void update(CZSServiceResponse response);
	
	/**
	 * addNotificationListener
	 * @param listener
	 */
	public void addNotificationListener(CZFWNotifyListener listener) {
		// Nulls are dropped so fireNotification never calls notify on null; duplicates are kept,
		// and a listener added twice is notified twice.
		if(listener != null) {
			notificationListeners.add(listener);
		}
	}
	
	/**
	 * removeNotificationListener
	 * @param listener
	 */
	public void removeNotificationListener(CZFWNotifyListener listener) {
		if(listener != null && notificationListeners != null) {
			notificationListeners.remove(listener);
		}	
	}
	
	/**
	 * getNotificationListeners
	 * @return
	 */
	public List getNotificationListeners() {
		// Returns the live list, not a copy, so changes made through it alter who fireNotification
		// reaches.
		return notificationListeners;
	}
	
	/**
	 * willNotifyOnError
	 * @return
	 */	
	public boolean willNotifyOnError() {
		return notifyOnError;	
	}
	
	/**
	 * setNotifyOnError
	 * @param notifyOnError
	 */
	public void setNotifyOnError(boolean notifyOnError) {
		this.notifyOnError = notifyOnError;	
	}
	
	/**
	 * popupErrors
	 * @return
	 */
	public boolean popupErrors() {
		return showErrorDialog;
	}
	
	/**
	 * setPopupErrors
	 * @param showError
	 */
	public void setPopupErrors(boolean showError) {
		showErrorDialog = showError;
	}
	
	/**
	 * getParentComponent
	 * @return
	 */
	public Component getParentComponent() {
		return parentComponent;
	}
	
	public void setRequestContainer(CZFWRequestContainer container)	{
		requestContainer = container;
	}
	
	public CZFWRequestContainer getRequestContainer()	{
		return requestContainer;
	}
	
	/**
	 * setComponent
	 * @param parentComponent
	 */
	public void setComponent(Component parentComponent) {
		this.parentComponent = parentComponent;	
	}

	protected void fireNotification(Object object) {
		// Listeners are notified in the order they were added.
		for(int i=0; i<notificationListeners.size(); ++i) {
			((CZFWNotifyListener)notificationListeners.get(i)).notify(object);
		}
	}
	
	/**
	 * Both this hook and requestComplete do nothing while no request container is set.
	 */
	protected void requestMade()	{
		if (getRequestContainer() != null)
			getRequestContainer().sentPanelRequest();
	}

	protected void requestComplete()	{
		if (getRequestContainer() != null)
			getRequestContainer().receivedPanelResponse();	
	}

	
	/**
	 * dispose
	 */
	public void dispose() {
		// After dispose the delegate cannot take listeners again: add and fire reach the null
		// list; a remove does nothing.
		parentComponent = null;
		requestContainer = null;
		notificationListeners.clear();
		notificationListeners = null;
	}
	
	private Component parentComponent = null;
	private CZFWRequestContainer requestContainer = null;
	private boolean notifyOnError = false;
	private boolean showErrorDialog = true;
	private List notificationListeners = new ArrayList();
}
