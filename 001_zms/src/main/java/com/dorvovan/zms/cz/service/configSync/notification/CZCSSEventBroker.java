/*
 * Subscribes itself to CSS update-status events when built and routes each event by device IP to
 * two keyed registries. Dialog handlers receive the raw event, whatever its status. Tree handlers
 * receive only start and complete, turned into Boolean true or false. Handlers are stored under
 * their getKey() value. dispose ends the subscription but leaves both registries as they are.
 */
package com.dorvovan.zms.cz.service.configSync.notification;

import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSCSSSubscriber;

import java.util.Hashtable;

public class CZCSSEventBroker implements EventListenerItf {
	
	/**
	 * Maps a device IP string to its CZCSSEventHandler. A second handler with the same key
	 * replaces the first.
	 */
	private Hashtable treeEventListeners = new Hashtable();
	private Hashtable dialogEventListeners = new Hashtable();	
    private CZFSCSSSubscriber subscriber = new CZFSCSSSubscriber();
        
	public CZCSSEventBroker() {
		subscriber.addSubscriber(EventConstants.CSSNotifyTopics.UPDATE_STATUS_EVENT, this);
	}
		
	public void onEvent(Object msg)
    {
        // message -> CSSUpdateStatus event
        CSSUpdateStatusData data = (CSSUpdateStatusData)msg;
        String ip = data.getDeviceIP();
        
        // Events with no device IP reach neither registry.
        if (ip != null) {
            if (dialogEventListeners.containsKey(ip)) { 
                CZFSCSSEventHandler eventHandlerInDialog = 
                    (CZFSCSSEventHandler)dialogEventListeners.get(data.getDeviceIP());        
                eventHandlerInDialog.onEvent(msg);
            }
    
            // For tree handlers, any status other than start or complete is dropped.
            if (treeEventListeners.containsKey(ip)) {
                // status 1: update started, status 5: update finished
                if (data.getStatus() == CSSUpdateStatusData.UPDATE_START) {
                    CZCSSEventHandler eventHandlerInTree = 
                        (CZCSSEventHandler)treeEventListeners.get(data.getDeviceIP());
                    // True marks the device's full update as in progress; false, at completion,
                    // clears it.
                    eventHandlerInTree.onEvent(new Boolean(true));
                } else if (data.getStatus() == CSSUpdateStatusData.UPDATE_COMPLETE) {
                    CZCSSEventHandler eventHandlerInTree = 
                        (CZCSSEventHandler)treeEventListeners.get(data.getDeviceIP());
                    eventHandlerInTree.onEvent(new Boolean(false));
                }
            }
        }
    }
	
    public void addCSSEventListener(CZCSSEventHandler eventHandler) {
        // Hashtable rejects a null key, so a handler that has already been disposed throws
        // NullPointerException here and in removal.
        treeEventListeners.put(eventHandler.getKey(), eventHandler);
    }
    
    public void removeCSSEventListener(CZCSSEventHandler eventHandler) {
        treeEventListeners.remove(eventHandler.getKey());
    }
	
	public void addCSSDialogEventListener(CZFSCSSEventHandler eventHandler) {
		dialogEventListeners.put(eventHandler.getKey(), eventHandler);
	}

	public void removeCSSDialogEventListener(CZFSCSSEventHandler eventHandler) {
		dialogEventListeners.remove(eventHandler.getKey());
	}	

	public void dispose()
    {
        // Nulling the subscriber makes a second dispose call do nothing.
        if(subscriber != null)
        {
            subscriber.unsubscribe();
            subscriber = null;
        }
    }
}
