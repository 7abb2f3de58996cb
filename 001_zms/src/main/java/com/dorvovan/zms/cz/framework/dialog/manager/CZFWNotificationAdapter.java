/*
 * Copies each element object of a NotificationResponse, in order, into a list and hands that list
 * to the subclass's notification method; events of any other type are ignored.
 */
package com.dorvovan.zms.cz.framework.dialog.manager;

import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class to provide a default implementation for the CZFWNotificationListenerItf interface.
 * 
 */
public abstract class CZFWNotificationAdapter implements CZFWNotificationListenerItf {
	public void onEvent(final Object notification) {
		CZFWLog.level2Trace("CZFWNotificationAdapter.onEvent()");
		
		try {
			if (notification instanceof NotificationResponse) {
	            final NotificationResponse response = (NotificationResponse)notification;
	            final List data = new ArrayList(response.size());
	
	            for (int i = 0; i < response.size(); i++) {
	            	data.add(response.getResponseElement(i).getObject());
	            }

                notification(data);
                return;
            }
		}
		catch (Exception e) {
			// Exceptions thrown while unpacking the response or by the subclass's notification
			// method are printed here and not rethrown to the caller of onEvent.
			e.printStackTrace();
		}
    }
	
	protected abstract void notification(final List notification);
}
