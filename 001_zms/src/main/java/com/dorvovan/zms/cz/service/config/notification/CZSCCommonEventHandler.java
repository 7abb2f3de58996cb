/*
 * Receives notification responses for one model object and forwards them to a listener. onEvent
 * takes the data from the first response element. Event data goes to handleEvent with the object
 * as an instance and the event name. Any other data treats the object as a container and forwards
 * created or deleted data as config changes, but only if the container's validate accepts it.
 * Other response types and any exception are logged or printed rather than thrown, and dispose
 * clears the stored references.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.fm.fs.FsData.FSBaseEventData;

/**
 * 
 * Forwards notifications to a listener: event data is passed on as a
 * handled event, add and delete notifications are passed on as config
 * changes once the container has validated the data.
 *
 */
public class CZSCCommonEventHandler implements
        EventListenerItf, CZFWDisposeIfc {

    /**
     * constructor
     * @param object
     * @param listener
     */
    public CZSCCommonEventHandler(CZFWBaseObject object, 
            CZSCEventNotificationListenerIfc listener) {
        // The object must be a CZFWInstance when event data arrives and a CZFWContainer otherwise.
        // A mismatch throws ClassCastException, which the catch in onEvent prints.
        baseObject = object;
        this.listener = listener;  
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.common.events.EventListenerItf#onEvent(java.lang.Object)
     */
    public void onEvent(Object response) {
        try {
	        if (response instanceof NotificationResponse) {
	            
		        // Only element 0 of the response is used; any further elements are ignored.
		        BaseData data = extractData((BaseResponse) response);
		        
		        if (data instanceof FSBaseEventData) {
		            FSBaseEventData eventData = (FSBaseEventData) data;
		            String eventName = eventData.getNameAsString();
		            listener.handleEvent((CZFWInstance) baseObject, eventName);
		        } else { 
			        CZFWContainer container = (CZFWContainer) baseObject;
			        // The action type is kept in a field. Values other than the two handled below
			        // are ignored without a trace.
			        actionType =
			            ((NotificationResponse) response).getActionType();
			        // 90: data created
			        if (actionType == 90) {
			            
			            CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  Received ADD event for " +
			                    container.getName());
			            
			            if (data != null) {
			                CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  Data = " + 
			                        data.getClass().getName());
			                // container.validate decides whether the listener hears about the
			                // change at all. Rejected data is only traced, for both add and
			                // delete.
			                if (container.validate( data ))
			                    listener.addConfigChange( container, (CSEntityData) data);
			                else 
			                    CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  container rejected Add event");
			            } else {
			                CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  Data is null");
			            }
			        }
			        // 92: data deleted
			        else if (actionType == 92) {
			            CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  Received DELETE event for " +
			                    container.getName());
			            
			            if (data != null) {
			                CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  Data = " + 
			                        data.getClass().getName());
			                if (container.validate( data ))
			                    listener.deleteConfigChange( container, (CSEntityData) data);
			                else 
			                    CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  container rejected Delete event");
			            } else {
			                CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  Data is null");
			            }
			        }
		        }
	        } else {
	            CZFWLog.level2Trace("CZSCCommonEventHandler.onEvent():  wrong response type =  " +
	                    response.getClass().getName());
	        }
        } catch (Exception ex) {
            // Any Exception, including one thrown by the listener, stops here, so onEvent does not
            // pass it back to whoever delivered the event.
            ex.printStackTrace();
        }
    }
     
    /**
     * extract the data object from the response
     * 
     * @param response
     * @return the data object
     */
    private BaseData extractData(BaseResponse response) {
        // The element's object is cast to BaseData, so a payload of another type throws
        // ClassCastException, and the caller's catch prints it.
        BaseResponseElement element = response.getResponseElement(0);
        return (BaseData) element.getObject();
    }
    
    /**
     * Clears the stored data, listener and object references so the handler no longer holds them
     * after disposal.
     */
    public void dispose() {
        data = null;
        listener = null;
        baseObject = null;
    }
    private BaseData data = null;
    private CZFWBaseObject baseObject;
    private CZSCEventNotificationListenerIfc listener;
    @SuppressWarnings("unused")
    private int actionType;
}
