/*
 * Receives configuration notifications as a server event listener and turns each one into add,
 * modify or delete callbacks on the registered CZSCAddDeleteNotificationIfc listeners. onEvent
 * reads the action type, takes the BaseData from the response's first element and picks a fire
 * method. Each fire method walks a copy of the listener list, so listeners can be added or removed
 * during dispatch. The notification manager creates one subscriber per registration and subscribes
 * it with itself as the listener.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.CSNotificationFilter;
import com.dorvovan.zms.common.events.EventFilterItf;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.notification.CZFWSwingSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.ArrayList;

public class CZSCNotificationSubscriber
	extends CZFWSwingSubscriber
	implements EventListenerItf
{
	/**
	 * Service locations come from the logged-in user's settings, looked up by the keys
	 * ConfigService and JNDI.
	 */
	protected static String getServerLocation(){
		return CZUser.instance.getServiceLocation("ConfigService");
	}

	protected static String getNameServiceLocation(){
		return CZUser.instance.getServiceLocation("JNDI");
	}


	protected EventFilterItf getEventFilter(){
		return eventFilter;
	}


	/**
	 * This method overrides the @see EventListenerItf#onEvent(java.lang.Object)
	 */
	public void onEvent(Object response)
 	{
		try
		{

			/*
			 *  Determine if its an add or remove.
			 */
			if(response instanceof NotificationResponse)
			{
				int actionType = ((NotificationResponse)response).getActionType();
				// GENERAL_ADD (90) fires an add, 42 or GENERAL_MODIFY (91) fires a modify, and any
				// other action type is handled as a delete.
				BaseData data = extractData((BaseResponse)response);

				/*
				 *  Finally, fire the appropriate event
				 */
				if(actionType == GENERAL_ADD){
					CZFWLog.level2Trace("CZSCNotificationSubscriber.onEvent():  Received ADD Event");
					if(data != null) {
						CZFWLog.level2Trace("   Data = " + data.getClass().getName());
					}
					else {
						CZFWLog.level2Trace("   Data is null");
					}
					if(data != null) {
						fireAddEvent(data);
					}

				}
				else if(actionType == 42 || actionType == GENERAL_MODIFY){
					// Modify is fired even when data is null, unlike add and delete.
					fireModifyEvent(data);
				}

				else
				{
				// Log out when the deleted operator belongs to this session
				if (data != null && data.getHandle().getTypeAsString().equals("Operator"))
					if (((ADSOperatorData)data).getSessionId().getCurrentValue() == CZUser.instance.getSessionId()){
						CZSAdminService.instance().logOut();
					}
					// The preceding if has no braces and covers only the session check, so this
					// trace and fireDeleteEvent run for every delete.
					CZFWLog.level2Trace("CZSCNotificationSubscriber.onEvent():  Received DELETE event");
					if(data != null) {
						CZFWLog.level2Trace("    Data = " + data.getClass().getName());
					}
					else {
						CZFWLog.level2Trace("    Data is null");
					}
					if(data != null) {
						fireDeleteEvent(data);
					}
				}
			}
			else
			{
				CZFWLog.level2Trace
					("CZSCNotificationSubscriber.onEvent():  wrong response type =  "
					+ response.getClass().getName());
			}

		}
		catch(Exception e){
			// Any exception from extraction or from a listener is printed and swallowed here, so
			// remaining listeners for this event are skipped but later notifications are still
			// handled.
			e.printStackTrace();
		}
	}

	private BaseData extractData(BaseResponse response) {
		BaseData data = null;

		// Only the first response element is read, and its object is cast to BaseData.
		BaseResponseElement element = response.getResponseElement(0);
		data = (BaseData)element.getObject();
		return data;
	}

	public void addListener(CZSCAddDeleteNotificationIfc listener)
	{
		// Duplicates are not rejected, so a listener added twice is called twice per event.
		if(listeners != null) listeners.add(listener);
	}


	public void removeListener(CZSCAddDeleteNotificationIfc listener)
	{
		if(listeners != null) listeners.remove(listener);
	}


	public void fireAddEvent(BaseData data)
	{
		if(listeners == null) return;
		ArrayList temp = getTempList();
		for(int i=0; i<temp.size(); i++)
		{
			CZSCAddDeleteNotificationIfc listener =
				(CZSCAddDeleteNotificationIfc)temp.get(i);
			if(listener == null) continue;
			listener.addConfigChange(data);
		}
	}

	public void fireModifyEvent(BaseData data)
	{
		if(listeners == null) return;
		ArrayList temp = getTempList();

		for(int i=0; i<temp.size(); i++)
		{
			CZSCAddDeleteNotificationIfc listener =
				(CZSCAddDeleteNotificationIfc)temp.get(i);
			if(listener == null) continue;
			// Only CZSCContainerConfigChangeHandler listeners receive modifies.
			if (listener instanceof CZSCContainerConfigChangeHandler){
				((CZSCContainerConfigChangeHandler)listener).modifyConfigChange(data);
			}

		}
	}

	public void fireDeleteEvent(BaseData data)
	{
		if(listeners == null) return;
		ArrayList temp = getTempList();
		for(int i=0; i<temp.size(); i++)
		{
			CZSCAddDeleteNotificationIfc listener =
				(CZSCAddDeleteNotificationIfc)temp.get(i);
			if(listener == null) continue;
			listener.deleteConfigChange(data);
		}
	}


	private ArrayList getTempList()
	{
		ArrayList temp = null;
		/*
		 *  Synchronize the retrieval of the temp listeners,
		 *  and keep copy of the listeners.  We do this so that
		 *  when registering a listener or removing a listerner
		 *  while an event is being fired through this subscriber,
		 *  we do not throw a java.lang.ConcurrentModificationException.
		 *  By copying the listeners into a new collection, we avoid
		 *  this exception.
		 */
		synchronized(this) {
			temp = new ArrayList();
			// A listener added during dispatch is not in this copy and first hears the next event;
			// a listener removed during dispatch still hears the current one.
			for(int i=0; i<listeners.size(); i++)
			{
				temp.add(listeners.get(i));
			}
		}
		return temp;
	}


	/**
	 * The filter is static, so every subscriber shares the one filter that getEventFilter returns.
	 */
	private static CSNotificationFilter eventFilter = new CSNotificationFilter();

	private ArrayList listeners = new ArrayList();
	private static final int GENERAL_MODIFY = 91;
	private static final int GENERAL_ADD = 90;
}
