package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import java.util.ArrayList;

/**
 * This is the subscriber to read and handle updated alarm
 * state events.
 */
public class CZFSAlarmStateChangeSubscriber extends CZFSBaseEventSubscriber 
	implements EventListenerItf {

	/**
	 * Process the event
	 * @param response event
	 */
	public void onEvent(Object response) {
		// Any failure, such as a wrong response type or an empty response, is printed and
		// swallowed so that event delivery continues.
		try {
			BaseResponse resp = (BaseResponse)response;
			// Only the first response element is read; any further elements are ignored.
			BaseResponseElement elem = resp.getResponseElement(0);
			FSAlarmStateData state = (FSAlarmStateData)elem.getObject();
			fireAlarmStateChangeEvent(state);
		} catch (Exception ex) {
			System.out.println("Error here in the process of alarm state OnEvent()");
			ex.printStackTrace();
		}
	}

	/**
	 * Notify listners
	 * @param stateData state
	 */
	public void fireAlarmStateChangeEvent(FSAlarmStateData stateData){
        if (listeners == null) {
            return;
        }

		// Fire on a copy of the registered listeners
		ArrayList temp = getTempList();
		for (int i=0; i < temp.size(); i++) {
			CZFSAlarmStateChangeIfc listener = (CZFSAlarmStateChangeIfc)temp.get(i);
			if (listener != null) {
				listener.processAlarmStateChange(stateData);
			}
        }
	}
}
