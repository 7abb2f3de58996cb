/*
 * A singleton that ties containers to notification subscribers. Each register call creates a
 * subscriber for the container's notification handle and a type string, adds the caller's listener
 * to it, and records it under the container. Unregister looks up that record, detaches the
 * listener, cancels the subscription and forgets the container.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;

import java.util.Hashtable;

public class CZSCNotificationManager
{
	/**
	 * The private constructor makes this field the only instance.
	 */
	public static CZSCNotificationManager instance = new CZSCNotificationManager();


	private CZSCNotificationManager()
	{
	}


	public void registerForAddsAndDeletes(CZFWContainer container, CZSCAddDeleteNotificationIfc listener)
	{
		BaseHandle handle = container.getNotificationHandle();
		String	notifyType = container.getNotificationTypeString();
		CZSCNotificationSubscriber subscriber = this.getAddDeleteSubscriber(handle, notifyType);
		subscriber.addListener(listener);
		// The map is a Hashtable keyed by container, so a second registration for the same
		// container replaces the earlier subscriber in the map, and a null container throws
		// NullPointerException.
		addDeleteSubscriberMap.put(container, subscriber);
	}

	public void registerForLinkAddsAndDeletes(CZFWContainer container, CZSCAddDeleteNotificationIfc listener)
	{
		BaseHandle handle = container.getNotificationHandle();
		String	notifyType = "MapLink";
		CZSCNotificationSubscriber subscriber = this.getAddDeleteSubscriber(handle, notifyType);
		subscriber.addListener(listener);
		addDeleteSubscriberMap.put(container, subscriber);
	}
	
	public void registerForOperators(CZFWContainer container, CZSCAddDeleteNotificationIfc listener)
	{
		BaseHandle handle = container.getNotificationHandle();
		String	notifyType = "Operator";
		CZSCNotificationSubscriber subscriber = this.getAddDeleteSubscriber(handle, notifyType);
		subscriber.addListener(listener);
		addDeleteSubscriberMap.put(container, subscriber);
	}

public void registerForGigaMuxCardEvents(CZFWContainer container, CZSCAddDeleteNotificationIfc listener)
{
	BaseHandle handle = container.getNotificationHandle();
	String	notifyType = "GigaMuxCard";
	// This uses the factory that skips the existence check, so each call creates and subscribes a
	// fresh subscriber.
	CZSCNotificationSubscriber subscriber = this.getGigaMuxCardModifySubscriber(handle, notifyType);
	subscriber.addListener(listener);
	addDeleteSubscriberMap.put(container, subscriber);
}


	public void unregisterForAddsAndDeletes(CZFWContainer container, CZSCAddDeleteNotificationIfc listener)
	{
		BaseHandle handle = container.getNotificationHandle();
		String	notifyType = container.getNotificationTypeString();

		CZSCNotificationSubscriber subscriber =
			(CZSCNotificationSubscriber)addDeleteSubscriberMap.get(container);
		// Unregistering a container that was never registered, or was already unregistered, does
		// nothing.
		if(subscriber == null) return;

		subscriber.removeListener(listener);
		// Each subscriber here is created for a single registration, so it is unsubscribed
		// outright rather than kept for other listeners.
		subscriber.unsubscribe();
		addDeleteSubscriberMap.remove(container);
		subscriber = null;
	}


	CZSCNotificationSubscriber getAddDeleteSubscriber(BaseHandle handle, String notifyType)
	{
		CZSCNotificationSubscriber	subscriber = null;

		/*
		 *  Check to see if a subscriber is already created for this
		 *  handle.
		 */
		boolean	exists = doesAddDeleteSubscriberExist(handle, notifyType);
		// Because doesAddDeleteSubscriberExist returns false, this branch runs on every call and a
		// new subscriber is returned each time.
		if(exists == false)
		{
			/*
			 *  The subscriber does not exist so we must create one
			 *  and subscribe through that subscriber.
			 */
			subscriber = new CZSCNotificationSubscriber();
			// The subscriber is passed as its own listener, so server notifications arrive in its
			// onEvent; the cast requires the handle to be an EntityHandle.
			subscriber.subscribe((EntityHandle)handle, notifyType, subscriber);
		}

		return subscriber;
	}


	CZSCNotificationSubscriber getGigaMuxCardModifySubscriber(BaseHandle handle, String notifyType)
	{
		CZSCNotificationSubscriber	subscriber = null;

			/*
			 *  Always create a new subscriber and subscribe
			 *  through that subscriber.
			 */
			subscriber = new CZSCNotificationSubscriber();
			subscriber.subscribe((EntityHandle)handle, notifyType, subscriber);

		return subscriber;
	}

	public boolean doesAddDeleteSubscriberExist(BaseHandle handle, String notifyType)
	{
		// Always reports that no subscriber exists
		return false;
	}



	private Hashtable addDeleteSubscriberMap = new Hashtable();

}
