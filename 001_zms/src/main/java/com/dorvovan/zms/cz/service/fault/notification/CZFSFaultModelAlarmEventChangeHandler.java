/*
 * Keeps a fault model in step with alarm notifications from the fault service. getIntialState
 * sends a list request with this object as the response listener, so update receives the current
 * alarms, adds each one to the model, then signals that the list is complete. onEvent handles
 * later notifications: added alarms are translated and stored, modified alarms have their data and
 * display fields rewritten, and deleted alarms are marked cleared. Alarms are looked up in the
 * model by the string value of the event's instance key.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.components.receivers.CZFSTranslatorUtil;
import com.dorvovan.zms.cz.service.fault.events.CZFSListFinishedEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

public class CZFSFaultModelAlarmEventChangeHandler implements EventListenerItf,
CZSServiceResponseListener
{
	private CZFSFaultModel faultModel;

	public CZFSFaultModelAlarmEventChangeHandler(CZFSFaultModel faultModel)
	{
		this.faultModel = faultModel;
	}

	/**
	 * Only the first response element is read. Any exception, such as a failed cast when the
	 * payload is not alarm data, is printed and the event is dropped without changing the model.
	 */
	public void onEvent(Object response)
	{
		try
		{
			CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler alarm received");
		    NotificationResponse notificationResponse = (NotificationResponse)response;
			BaseResponseElement elem =
				((NotificationResponse)response).getResponseElement(0);
			FSAlarmEventData data = (FSAlarmEventData)elem.getObject();
			
			CZFWLog.level3Trace("- Alarm parameters received:");
			CZFWLog.level3Trace("- Alarm Severity: "+data.getSeverityAsString());
			CZFWLog.level3Trace("- Alarm Device Name: "+data.getDeviceNameAsString());
			CZFWLog.level3Trace("- Alarm Time: "+data.getTimeOfEventAsString());
			CZFWLog.level3Trace("- Alarm Description: "+data.getDescAsString());
			CZFWLog.level3Trace("- Alarm TroubleShooter: "+data.getAssignToAsString());
			CZFWLog.level3Trace("- Alarm Count "+data.getAlarmCountAsInt());
			CZFWLog.level3Trace("- Alarm State "+data.getAlarmStateAsString());
			CZFWLog.level3Trace("- Alarm Notes: "+data.getNotesAsString());

			// The notification's action type, not the alarm data, decides whether the alarm is
			// added, changed or cleared; any other type leaves only the trace output.
			byte responseType = notificationResponse.getActionType();

			// 90 = add, 91 = modify, 92 = delete
			if (responseType == ZMSRequestTypes.ADD)
			{
				CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler -ADD alarm");
				createAlarm(data);
			}
			else if (responseType == ZMSRequestTypes.MODIFY)
			{
				CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler -MODIFY alarm");
				CZFSAlarm alarm = 
					faultModel.getAlarm(data.getInstanceKey().getCurrentValueAsString());
				// A modify or delete for an alarm the model does not hold is ignored rather than
				// creating it.
				if (alarm != null)
				{
					// The display rows are refreshed from the alarm's own data, so that data
					// takes the new state, assignee and notes before the change events fire.
					alarm.getData().setAlarmState(data.getAlarmStateAsInt());
					alarm.getData().setAssignTo(data.getAssignToAsString());
					alarm.getData().setNotes(data.getNotesAsString());
					alarm.setState(data.getAlarmStateAsString());
					alarm.setAssignTo(data.getAssignToAsString());
					alarm.setHasNotes(data.hasNotes());
					alarm.setDescription(data.getDescAsString());
					alarm.setTimestamp(data.getTimeOfEventAsString());
					alarm.setDevice(data.getDeviceNameAsString());
					// The acknowledged flag follows the numeric state on every modify, so a later
					// state other than 3 clears an earlier acknowledgement.
					if (data.getAlarmStateAsInt() == 3)
					{
						alarm.setAcknowledged(true);
					}
					else
					{
						alarm.setAcknowledged(false);
					}
				}
			}
			else if (responseType == ZMSRequestTypes.DELETE)
			{
				CZFWLog.level2Trace("- CZFSFaultModelAlarmEventChangeHandler -DELETE alarm");
				CZFSAlarm alarm = 
					faultModel.getAlarm(data.getInstanceKey().getCurrentValueAsString());
				if (alarm != null)
					alarm.setCleared();
			}
		}
		catch(Exception e)
		{
			System.out.println("Error in Fault model Alarm event");
			e.printStackTrace();
		}
	}

	/**
	 * Elements are walked from last to first, and only those carrying alarm data become alarms.
	 * The list-finished event fires even when the overall status is not success, so waiting
	 * listeners learn that the list ended either way.
	 */
	public void update(CZSServiceResponse response)
	{
		BaseResponse baseResp = response.getResponse();
		OperationStatus status = baseResp.getOverallStatus();
		if (status.getStatus() == OperationStatus.SUCCESS)
		{
			for (int i = baseResp.size()-1; i >= 0; i--)
			{
				CommonResponseElement element =
					(CommonResponseElement)baseResp.getResponseElement(i);
				BaseData data = element.getData();
				if (data instanceof FSAlarmEventData)
					createAlarm((FSAlarmEventData)data);
			}
		}

		//Dispatch listfinished Event
		faultModel.fireListFinishedEvent(new CZFSListFinishedEvent(this));
	}

	/**
	 * Builds a filter from filterString and a list request for handle under the fault service's
	 * request name. Failures while building or sending the request are only printed.
	 */
	public void getIntialState(String filterString, BaseHandle handle)
	{
		try
		{
			BaseFilter filter = new BaseFilter(filterString);
			CZSServiceRequest request = new CZSListServiceRequest(
				handle, filter, CZSFaultService.instance().getServiceRequestName());
			byte requestType = ZMSRequestTypes.LIST;
	  		CZSFaultService.instance().makeRequest(request, this, requestType); 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Both the add notification and the list response use this, so alarms are produced the same
	 * way on either path.
	 */
	public void createAlarm(FSAlarmEventData data)
	{
		CZFSAlarm czalarm = CZFSTranslatorUtil.createAlarm(data);
		faultModel.addFault(czalarm);
	}

	private static String getString(String s)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
        "properties.basereceiptdialog", s);
    }
}
