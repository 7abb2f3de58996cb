package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWRegionContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class handle the changes in alarm state that would cause
 * the model to be affected.
 */
public class CZFSBaseAlarmStateChangeHandler implements CZSServiceResponseListener, 
	CZFSAlarmStateChangeIfc, CZFWDisposeIfc {

	/**
	 * Constructor used with a container
	 * @param container container
	 */
	public CZFSBaseAlarmStateChangeHandler(CZFWContainer container) {
		this.container = container;
	}
	/**
	 * Constructor used with a single instance
	 * @param instance instance
	 */
 	public CZFSBaseAlarmStateChangeHandler(CZFWInstance instance) {
 		this.instance = instance;
 	}

	/**
	 * Get the intial state for an object
	 * @param alarmFilterString filter
	 * @param alarmStateHandle handle
	 */
	public void getIntialState(String alarmFilterString, BaseHandle alarmStateHandle) {
		try {
			// Create alarm state request (list by handle)
			BaseFilter alarmFilter = new BaseFilter(alarmFilterString);
			CZSServiceRequest serviceReq = new CZSListServiceRequest(alarmStateHandle, alarmFilter, 
				CZSFaultService.instance().getServiceRequestName());
			// Request type 94 is passed to the fault service along with this handler as the
			// response listener, so the result arrives in update().
			byte serviceRequestType = ZMSRequestTypes.LIST;
			// Make the request
			CZSFaultService.instance().makeRequest(serviceReq, this, serviceRequestType);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Process a service response
	 * @param response response from query
	 */
	public void update(CZSServiceResponse response) {
		BaseResponse baseRsp = response.getResponse();
		OperationStatus overallStatus = baseRsp.getOverallStatus();
		// Status 1 is treated as success for both the whole response and each element; any other
		// value skips that data.
		if (overallStatus.getStatus() == OperationStatus.SUCCESS) {
			for (Iterator keyIter = baseRsp.getKeys(); keyIter.hasNext();) {
				Integer key = (Integer)keyIter.next();
				BaseResponseElement rspElement = baseRsp.getResponseElement(key);
				if (rspElement.getStatus().getStatus() == OperationStatus.SUCCESS) {
					FSAlarmStateData state = (FSAlarmStateData)rspElement.getObject();
		
					// Compare the parent handle of the state's entity with ours,
					if (instance.getHandle().equals(state.getEntityHandle().getParentHandle()))
					{
					    // and if they match, notify child of state change
					    notifyNodeAlarmState(instance, state);			    
					}
				}	
			}
		}
	}

 	/**
 	 * Process the notification of a new alarm state
 	 * @param state state
 	 */
 	public void processAlarmStateChange(FSAlarmStateData state) {
 
		EntityHandle affectedH = ((EntityHandle)state.getHandle()).getParentHandle();
		// This uses container, which is only set by the container constructor; a handler built
		// with an instance throws NullPointerException here.
		Vector children = container.getChildren();
		for (int i=0; i<children.size(); i++) {
			CZFWInstance instance = (CZFWInstance)children.elementAt(i);
			if (affectedH.equals(instance.getHandle())) {
				CZFWLog.level3Trace("- New state break down for "+instance);
				CZFWLog.level3Trace("- Critical count= "+state.getCriticalCounterAsInt());
				CZFWLog.level3Trace("- Critical acked= "+state.getAckedCriticalCounterAsInt());
				CZFWLog.level3Trace("- Major count= "+state.getMajorCounterAsInt());
				CZFWLog.level3Trace("- Major acked= "+state.getAckedMajorCounterAsInt());
				CZFWLog.level3Trace("- Warn count= "+state.getWarningCounterAsInt());
				CZFWLog.level3Trace("- Warn acked= "+state.getAckedWarningCounterAsInt());
				CZFWLog.level3Trace("- Minor count= "+state.getMinorCounterAsInt());
				CZFWLog.level3Trace("- Minor acked= "+state.getAckedMinorCounterAsInt());
				notifyNodeAlarmState(instance, state);
				// Only the first child with a matching handle is updated.
				return;
			}
		}
		
		// No child matched; a map link state is passed to the region container
		if (affectedH.getType().getCurrentValue().equals("MapLink"))
		{
		    ((CZFWRegionContainer)container).notifyMapLinkAlarmState(state);
		}
 	}
 
 	/**
 	 * Process the notification of a state
 	 * @param instance instance
 	 * @param state state
 	 */
 	private void notifyNodeAlarmState(CZFWInstance instance, FSAlarmStateData state) {
 		instance.changeAlarmState(state);		
 	}

 	/**
 	 * realse resources
 	 */
 	public void dispose() {
 		instance = null;
 		container = null;
    }

    /**
     * Container
     */
 	private CZFWContainer container;
    /**
     * Instance
     */
 	private CZFWInstance instance;
}
