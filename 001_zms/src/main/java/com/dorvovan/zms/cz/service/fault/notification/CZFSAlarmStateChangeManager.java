package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;

import java.util.Hashtable;

/**
 * This class is responsible for for managing alarm state changes
 */
public class CZFSAlarmStateChangeManager {

	/**
	 * Private so that the static instance field is the only manager; callers go through
	 * CZFSAlarmStateChangeManager.instance.
	 */
	private CZFSAlarmStateChangeManager() {
	}

	/**
	 * Register for state changes for container
	 * @param container container
	 * @param listener listener to register
	 */
	public void registerForAlarmStateChanges(CZFWContainer container, CZFSAlarmStateChangeIfc listener) {
		BaseHandle stateHandle = container.getAlarmStateHandle();
		String alarmString = container.getAlarmStateString();
	
		// A new subscriber is created on every registration, so one container registered twice
		// gets two server subscriptions.
		CZFSAlarmStateChangeSubscriber subscriber =  getEventSubscriber(stateHandle,alarmString);
		subscriber.subscribe((EntityHandle)stateHandle,alarmString,subscriber);
		subscriber.addListener(listener);
		// The map keeps one subscriber per container, so a second registration replaces the first
		// entry and the earlier subscriber can no longer be reached for unsubscribe.
		alarmChangeSubscriberMap.put(container,subscriber);		
	}

	/**
	 * Register for state changes for container
	 * @param container container
	 * @param listener listener to register
	 */
	public void registerForMapLinkAlarmStateChanges(CZFWContainer container, CZFSAlarmStateChangeIfc listener) {
		BaseHandle handle = container.getHandle();
		// Map links are subscribed on the container's own handle with this fixed state string
		// rather than the container's alarm state handle and string.
		String alarmString = "MapLink_AlarmState";
	
		CZFSAlarmStateChangeSubscriber subscriber =  getEventSubscriber(handle,alarmString);
		subscriber.subscribe((EntityHandle)handle,alarmString,subscriber);
		subscriber.addListener(listener);
		alarmChangeSubscriberMap.put(container,subscriber);		
    }

	/**
	 * @param container container
	 * @param listener listener to deregister
	 */
	public void unregisterForAlarmStateChanges(CZFWContainer container, CZFSAlarmStateChangeIfc listener) {
		CZFSAlarmStateChangeSubscriber subscriber = (CZFSAlarmStateChangeSubscriber)alarmChangeSubscriberMap.get(container);
		if (subscriber != null) {
			subscriber.removeListener(listener);
			// The whole subscriber is unsubscribed even if other listeners were added to it, so
			// they stop receiving state changes too.
			subscriber.unsubscribe();
			alarmChangeSubscriberMap.remove(container);
			subscriber = null;
		}
	}

	/**
	 * Getter for event subscriber
	 * @param stateHandle handle
	 * @param alarmString state
	 * @return event subscriber
	 */
	private CZFSAlarmStateChangeSubscriber getEventSubscriber(BaseHandle stateHandle, String alarmString) {
		return new CZFSAlarmStateChangeSubscriber();
	}

 /**
  * change handler manager instance
  */
 public static CZFSAlarmStateChangeManager instance = new CZFSAlarmStateChangeManager();
 /**
  * hash map of subscibers
  */
 private Hashtable alarmChangeSubscriberMap = new Hashtable();
}
