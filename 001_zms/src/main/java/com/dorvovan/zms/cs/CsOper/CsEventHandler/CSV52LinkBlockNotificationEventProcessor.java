package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;

import java.util.Hashtable;

/**
 * Handles V52 link block traps by clearing the owning IG's pending action bit 16.
 */
public class CSV52LinkBlockNotificationEventProcessor extends CSEventProcessor {
	
	/**
	 * Constructor for the CSV52LinkBlockNotificationEventProcessor.
	 */
	public CSV52LinkBlockNotificationEventProcessor(){
		Debug.trace( "ConfigService",3,
		"In CSV52LinkBlockNotificationEventProcessor constructor");
	}

	/**
	 * This method will fetch the IG that owns the V52Link,
	 * turn off its pending action (bit 16) and submit the modified IG.
	 * 
	 * @param data
	 * this is the V52Link data object the trap was received for.
	 */
	protected void performTrapSpecificUpdates(BaseData data)
		throws ZMSException {
		
		Debug.trace( "ConfigService",3,
			"In CSV52LinkBlockNotificationEventProcessor:"+
			"performTrapSpecificUpdates.begin()");
		
		CSV52LinkData v52LinkData = (CSV52LinkData)data;
		// The link's parent handle must be an IG handle, otherwise the cast fails.
		V52IgHandle v52IgHandle = 
			(V52IgHandle)v52LinkData.getEntityHandle().getParentHandle();
		// The IG is read again from the service, so it is modified from its stored state and not
		// from the link data.
		CSV52IgData  v52IgData = 
			(CSV52IgData)CSEventProcessorUtils.
				submitGetRequest(v52IgHandle, CSEventReceiver.session);		
		// Any failure of the get or the modify is thrown to the caller as ZMSException.
		v52IgData.turnOffAction(16);
		CSEventProcessorUtils.submitModifyRequest(
			v52IgData, CSEventReceiver.session);		
		
		Debug.trace( "ConfigService",3,
			"In CSV52LinkBlockNotificationEventProcessor:"+
			"performTrapSpecificUpdates.end()");
		
	}		
	
	/**
	 * This is a data hook method that will give 
	 * trap specific caches an option to update the data object
	 * with the new operational status that needs to be published.
	 * 
	 * @param data
	 * this is the trap specific data object in which AttrList is 
	 * set with the latest operational status and going to be published.
	 * 
	 * @param statusAttrList
	 * this is the status attrList received with the trap that needs 
	 * to be published.
	 */
	protected void modifyDataToPublish(
		BaseData data, Hashtable statusAttrList) throws ZMSException {
		
		Debug.trace( "ConfigService",3,
			"In CSV52LinkBlockNotificationEventProcessor:"+ 
			"modifyDataToPublish.begin()");
		
		CSV52LinkData v52LinkData = (CSV52LinkData)data;		
		v52LinkData.addAttrList(statusAttrList);		
		
		Debug.trace( "ConfigService",3,
			"In CSV52LinkBlockNotificationEventProcessor:"+ 
			"modifyDataToPublish.end()");
		
		return;
	}

}
