package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.events.EventFilterItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.FSNotificationFilter;
import com.dorvovan.zms.cz.framework.notification.CZFWSwingSubscriber;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Subscriber to receive alarm notifications from the server
 * represented by the EventManager.
 */
public class CZFSAlarmSubscriber extends CZFWSwingSubscriber {
	/**
	 * Locate the alarm server
	 * @return server location
	 */
    protected static String getServerLocation() {
        // Resolved from the current user's service table under the "FaultService" key.
        return CZUser.instance.getServiceLocation("FaultService");
    }

	/**
	 * Get name service location
	 * @return name service location
	 */
    protected static String getNameServiceLocation() {
        return CZUser.instance.getServiceLocation("JNDI");
    }    

	/**
	 * The Alarm filter used when creating event subscribers
	 * @return filter
	 */
    public EventFilterItf getEventFilter() {
        return eventFilter;
    }

	/**
	 * Get the event manager
	 * @return event manager
	 */
    protected EventManager getEventManager() {
        return alarmEventManager;
    }

    /**
     * Singleton Event manager manages all subscribers.
     */
    private static EventManager alarmEventManager = new EventManager(getNameServiceLocation());
    /**
     * Alarm notification filter
     */
    private static FSNotificationFilter eventFilter = new FSNotificationFilter();
}
