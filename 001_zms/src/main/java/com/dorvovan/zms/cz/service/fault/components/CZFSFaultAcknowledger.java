/*
 * Turns user operations on alarms into fault service requests and reports failed responses back to
 * the user. ack, clear and assign keep only the alarms that allow the operation, set a state code
 * on each alarm's data, and send them together in one request. setNotes sends a single alarm
 * without any such check. Every request registers this object as its listener, so update receives
 * each response and handles only non-success statuses.
 */
package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSBaseFaultViewFrame;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

import java.util.Vector;

public class CZFSFaultAcknowledger implements CZSServiceResponseListener {
	
	public CZFSFaultAcknowledger(CZFSBaseFaultViewFrame frame) {	
		mFaultFrame = frame;		
	}

	public void faultModelAdd(CZFSFaultModelChangeEvent e) {
        
	}

	/**
	 * Alarms that are not ackable are skipped without notice. If none qualify, no request is sent.
	 * Each kept alarm's data gets state code 3 and goes out as a MODIFY.
	 */
	public void ack(Vector alarms) {		
		Vector dataList = new Vector();
		for (int i=0; i<alarms.size(); i++) {
        	if (((CZFSAlarm)alarms.elementAt(i)).isAckable()) {
        		FSAlarmEventData data = ((CZFSAlarm)alarms.elementAt(i)).getData();
        		data.setAlarmState(3);
        		dataList.addElement(data);
        	}
        }
		if (dataList.size()>0) {
			CZSServiceRequest request = new CZSServiceRequest(dataList);	
			byte requestType = ZMSRequestTypes.MODIFY;
			CZSFaultService.instance().makeRequest(request, this, requestType);
		}		
	}
	
	/**
	 * Only alarms that are both clearable and already acknowledged are kept. They get state code 4
	 * and are sent as a DELETE request.
	 */
	public void clear(Vector alarms) {
		Vector dataList = new Vector();
		for (int i=0; i<alarms.size(); i++) {
        	if (((CZFSAlarm)alarms.elementAt(i)).isClearable() && ((CZFSAlarm)alarms.elementAt(i)).isAcknowledged()) {
        		FSAlarmEventData data = ((CZFSAlarm)alarms.elementAt(i)).getData();
        		data.setAlarmState(4);
        		dataList.addElement(data);
        	}
        }
		if (dataList.size()>0) {
			CZSServiceRequest request = new CZSServiceRequest(dataList);	
			byte requestType = ZMSRequestTypes.DELETE;
			CZSFaultService.instance().makeRequest(request, this, requestType);
		}
	}	
	
	/**
	 * Each assignable alarm gets the troubleshooter and state code 2. The note is added to the
	 * existing notes after a newline, so "a" plus "b" gives "a\nb".
	 */
	public void assign(Vector alarms, String troubleshooter, String note) {
		Vector dataList = new Vector();						
		for (int i=0; i<alarms.size(); i++) {
        	if (((CZFSAlarm)alarms.elementAt(i)).isAssignable()) {
        		FSAlarmEventData data = ((CZFSAlarm)alarms.elementAt(i)).getData();
        		data.setAssignTo(troubleshooter);		
        		data.setNotes(data.getNotesAsString() + '\n' + note);
        		data.setAlarmState(2);
        		dataList.addElement(data);		
        	}
        }		
		if (dataList.size()>0) {
			CZSServiceRequest request = new CZSServiceRequest(dataList);	
			byte requestType = ZMSRequestTypes.MODIFY;
			CZSFaultService.instance().makeRequest(request, this, requestType);
		}
	}
	
    /**
     * Replaces the alarm's notes outright and always sends a request, with no check on the alarm's
     * state.
     */
    public void setNotes(CZFSAlarm alarm, String note) {
		Vector dataList = new Vector();
       	   		
   		FSAlarmEventData data = alarm.getData();
   		data.setNotes(note);		
   		dataList.addElement(data);

		CZSServiceRequest request = new CZSServiceRequest(dataList);	
		CZSFaultService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);					
	}

	/**
	 * Successful responses are ignored. A failure is logged and shown in an error dialog over the
	 * service frame, and then the fault view window is brought to the front.
	 */
	public void update(CZSServiceResponse response) {
		
		BaseResponse baseResp = response.getResponse();
		
		OperationStatus status = baseResp.getOverallStatus();
		
		if (status.getStatus() != OperationStatus.SUCCESS) {
			// put a dialog up and log the message
			CZFWLog.addError(status.toString());			
			CZFWOptionDialog.showSimpleError(CZSFaultService.instance().getFrame(), status.toString());
			
			if (mFaultFrame != null) {				
				mFaultFrame.toFront();
			}						
		}		
		
	}
	
	private CZFSBaseFaultViewFrame mFaultFrame;


}
