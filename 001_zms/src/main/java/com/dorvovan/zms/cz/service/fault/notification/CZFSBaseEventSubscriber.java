package com.dorvovan.zms.cz.service.fault.notification;

import java.util.ArrayList;

/**
 * This subcribes to events and notifies listeners when events
 * occur.
 */
public abstract class CZFSBaseEventSubscriber extends CZFSAlarmSubscriber {

	/**
	 * Add a listener.
	 * @param listener listener to add.
	 */
	public void addListener(Object listener) {
		// listeners is initialised at construction, so these null checks only matter if a subclass
		// clears it.
		if (listeners != null) {
			listeners.add(listener);
		}
	}
	
    /**
     * Remove a listener
     * @param listener listener to remove.
     */
	public void removeListener(Object listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	/**
	 * Get a list of copied objects.
	 * @return a list of copied objects
	 */
	protected ArrayList getTempList(){
		ArrayList temp = null;
		
		// The copy is made while holding the subscriber's monitor, but add and remove do not lock,
		// so they can still run during the copy.
		synchronized(this) {
			temp = new ArrayList();
			for (int i=0; i < listeners.size(); i++) {
				temp.add(listeners.get(i));
			}
		}
		return temp;
	}
	
	/**
	 * The local copy of event listeners 
	 */
 	protected ArrayList listeners = new ArrayList();
}
