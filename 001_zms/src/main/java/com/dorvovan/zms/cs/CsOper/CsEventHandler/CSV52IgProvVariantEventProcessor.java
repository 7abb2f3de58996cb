package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSV52IgData;

import java.util.Hashtable;

/**
 * <code>CSV52IgProvVariantEventProcessor</code>
 * contains actual implementation for processing the received
 * IG provisioning variant trap.
 * 
 */
public class CSV52IgProvVariantEventProcessor extends CSEventProcessor {
	
	/**
	 * Constructor for the CSV52IgProvVariantEventProcessor.
	 */
	public CSV52IgProvVariantEventProcessor(){
		Debug.trace( "ConfigService",3,
		"In CSV52IgProvVariantEventProcessor constructor");
	}

	/**
	 * This method will mark on the IG data that a provisioning
	 * variant request was received with the trap and turn off the
	 * IG's pending action (bit 2).
	 * 
	 * @param data
	 * this is the IG data object the trap was received for.
	 */
	protected void performTrapSpecificUpdates(BaseData data)
		throws ZMSException {
		
		Debug.trace( "ConfigService",3,
			"In CSV52IgProvVariantEventProcessor:"+ 
			"performTrapSpecificUpdates.begin()");
		
		CSV52IgData v52IgData = (CSV52IgData)data;
		// The value 1 marks that a provisioning variant request came in with the trap.
		v52IgData.setProvVariantReq(
				1);
		// Bit 2 on the IG is the one tied to the provisioning variant request.
		v52IgData.turnOffAction(2);
		Debug.trace( "ConfigService",3,
			"In CSV52IgProvVariantEventProcessor:"+ 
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
			"In CSV52IgProvVariantEventProcessor:"+
			"modifyDataToPublish.begin()");
		
		CSV52IgData v52IgData = (CSV52IgData)data;
		v52IgData.addAttrList(statusAttrList);
		
		Debug.trace( "ConfigService",3,
			"In CSV52IgProvVariantEventProcessor:"+
			"modifyDataToPublish.end()");
		return;
	}

}
