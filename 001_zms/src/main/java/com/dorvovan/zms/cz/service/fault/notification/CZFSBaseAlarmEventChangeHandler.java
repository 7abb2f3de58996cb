package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

/**
 * This class processes events that represent changes to individual
 * alarms.
 */
public class CZFSBaseAlarmEventChangeHandler implements EventListenerItf {

	/**
	 * Constructor
	 * @param alarm alarm to log
	 */
	public CZFSBaseAlarmEventChangeHandler(CZFSAlarm alarm){
		this.alarm = alarm;
	}
	
		/**
		 * News events here
		 * @param response event
		 */
		public void onEvent(Object response) {
			try {
                CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler alarm received");
                NotificationResponse notificationResponse = (NotificationResponse)response; 
				BaseResponseElement elem = notificationResponse.getResponseElement(0);
				FSAlarmEventData data = (FSAlarmEventData)elem.getObject();

				// Check the action type of the notification
				byte responseType = notificationResponse.getActionType();
				// Action types other than 91 and 92 fall through with no change to the alarm.
				switch (responseType) {
				// Modify
				case ZMSRequestTypes.MODIFY: {
					// Set alarm state and assignTo as this may change.
					CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler -MODIFY alarm");
					
					// If this alarm is acknowledged,
					if (data.getAlarmStateAsInt() == 3)
					{
					    if (alarm != null)
					    {
							// set that it is acknowledged,
					        alarm.setState(data.getAlarmStateAsString());
					        
					        // the assigned operator is left unchanged
					        alarm.setAcknowledged(true);
					    }
					}					
					// If not acknoledged
					else
					{
					    // update the operator the event is assigned to
					    if (alarm != null)
					    {
					        alarm.setState(data.getAlarmStateAsString());
					        alarm.setAssignTo(data.getAssignToAsString());
					        alarm.setAcknowledged(false);
					    }
					}
					
					// Set whether or not this alarm has notes
					if (alarm != null)
					{
					    alarm.setHasNotes(data.hasNotes());
					}
					break;
				}

				// Delete
				case ZMSRequestTypes.DELETE: {
					CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler -DELETE alarm");
					// Unlike the modify case this does not check for null; a null alarm throws
					// here, and the empty catch below swallows it.
					alarm.setCleared();
					break;
				}
				}
			} catch (Exception ex) {
			}
		}

 /**
  * The alarm to set the altes on
  */
 private CZFSAlarm alarm;
}
