package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;

import java.util.Hashtable;

/**
 * <code>CSV52CChannelStatusChangeEventProcessor</code>
 * contains actual implementation for processing the received
 * C-channel status change trap.
 * 
 */
public class CSV52CChannelStatusChangeEventProcessor extends CSEventProcessor {
	
	/**
	 * Constructor for the CSV52CChannelStatusChangeEventProcessor.
	 */
	public CSV52CChannelStatusChangeEventProcessor(){
		Debug.trace( "ConfigService",3,
		"In CSV52CChannelStatusChangeEventProcessor constructor");
	}

	/**
	 * This method will fetch the IG that owns the C-channel's link,
	 * turn off its pending action (bit 32) and submit the modified IG.
	 * 
	 * @param data
	 * this is the C-channel data object the trap was received for.
	 */
	protected void performTrapSpecificUpdates(BaseData data)
		throws ZMSException {
		
		Debug.trace( "ConfigService",3,
			"In CSV52CChannelStatusChangeEventProcessor:"+
			"performTrapSpecificUpdates.begin()");
		
		CSV52CChannelData v52ChanData = (CSV52CChannelData)data;
		V52LinkHandle v52LinkHandle = 
			(V52LinkHandle)v52ChanData.getEntityHandle().getParentHandle();
		V52IgHandle v52IgHandle = 
			(V52IgHandle)v52LinkHandle.getParentHandle();
		// Any get or modify failure is thrown as ZMSException to the caller.
		CSV52IgData  v52IgData = 
			(CSV52IgData)CSEventProcessorUtils.
				submitGetRequest(v52IgHandle, CSEventReceiver.session);
		
		// Clearing bit 32 on the IG marks the C-channel status change as done.
		v52IgData.turnOffAction(32);
		CSEventProcessorUtils.submitModifyRequest(
			v52IgData, CSEventReceiver.session);			
		
		Debug.trace( "ConfigService",3,
			"In CSV52CChannelStatusChangeEventProcessor:"+
			"performTrapSpecificUpdates.end()");
		
		return;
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
			"In CSV52CChannelStatusChangeEventProcessor:"+
			"modifyDataToPublish.begin()");
		
		CSV52CChannelData v52ChanData = (CSV52CChannelData)data;
		v52ChanData.addAttrList(statusAttrList);
		
		Debug.trace( "ConfigService",3,
			"In CSV52CChannelStatusChangeEventProcessor:"+
			"modifyDataToPublish.end()");
		
		return;
	}

}
