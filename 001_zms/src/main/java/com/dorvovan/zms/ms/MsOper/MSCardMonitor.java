/*
 * Event listener that reacts to card notifications by starting a fresh card operational-status
 * fetch. The fetch runs in its own thread with refresh enabled.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;

public class MSCardMonitor implements EventListenerItf {

    public void onEvent(Object event) {
    	try {
	    	// A wrong event type, an empty response or non-card data throws here and ends up in
	    	// the catch block below.
	    	NotificationResponse resp = (NotificationResponse)event;
	    	CommonResponseElement elem = resp.getCommonResponseElement(0);
	    	CSCardData data = (CSCardData)elem.getData();
	    	int action = resp.getActionType();
	    	// Action codes 90 and 92 take the same path; any other action is ignored.
	    	if (action == 90) {
	    		MSUtil.fetchCardOperStatusInNewThread(
	    			(CardHandle) data.getEntityHandle(), true);
            } else if (action == 92) {
	    		MSUtil.fetchCardOperStatusInNewThread(
	    			(CardHandle) data.getEntityHandle(), true);
	        }
		} catch (Exception e) {
			// The event is logged before the stack trace so the failing notification can be
			// identified.
			Debug.trace("MonitoringService", 1, "An exception occurred processing event: " + event);
			Debug.katch("MonitoringService", e);
		}
    }
}
