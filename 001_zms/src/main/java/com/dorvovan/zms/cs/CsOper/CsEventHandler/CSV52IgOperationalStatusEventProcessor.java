package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.V52ProtectionCPathHandle;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52ProtectionCPathData;

import java.util.Hashtable;

/**
 * <code>CSV52IgOperationalStatusEventProcessor</code>
 * contains actual implementation for processing the received
 * IG up/down trap.
 * 
 */
public class CSV52IgOperationalStatusEventProcessor extends CSEventProcessor {
	
	/**
	 * Constructor for the CSV52IgOperationalStatusEventProcessor.
	 */
	public CSV52IgOperationalStatusEventProcessor(){
		Debug.trace( "ConfigService",3,
		"In CSV52IgOperationalStatusEventProcessor constructor");
	}

	/**
	 * When the operational status received with the trap is 1 or 2,
	 * this method turns off the IG's pending action (bit 1) and
	 * adds the protection C-paths of the IG.
	 * 
	 * @param data
	 * this is the IG data object the trap was received for.
	 */
	protected void performTrapSpecificUpdates(BaseData data)
		throws ZMSException {
		
		Debug.trace( "ConfigService",3,
			"In CSV52IgOperationalStatusEventProcessor:"+ 
			"performTrapSpecificUpdates.begin()");
		
		CSV52IgData v52IgData = (CSV52IgData)data;
		// varBindsData is inherited from CSEventProcessor and must already hold this trap's
		// varbinds when this runs.
		int lOperStatus = varBindsData.getV52IgOperStatus();
		if(lOperStatus == 1 ||
			lOperStatus == 2) {
			// Bit 1 is cleared before the C-path adds are sent; if an add throws, the call ends
			// with that exception and later adds are not sent.
			v52IgData.turnOffAction(1);
			updateProtectionCPathInDB(v52IgData);
			
			
						
		}
				
		Debug.trace( "ConfigService",3,
			"In CSV52IgOperationalStatusEventProcessor:"+ 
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
			"In CSV52IgOperationalStatusEventProcessor:"+
			"modifyDataToPublish.begin()");
		
		CSV52IgData v52IgData = (CSV52IgData)data;
		v52IgData.addAttrList(statusAttrList);
		
		Debug.trace( "ConfigService",3,
			"In CSV52IgOperationalStatusEventProcessor:"+
			"modifyDataToPublish.end()");
		return;
	}
	
	// Adds protection C-paths 1 and 2 for an IG whose admin status is 1.
	private void updateProtectionCPathInDB(CSV52IgData pV52IgData)
	throws ZMSException{
	    Debug.trace( "ConfigService",3,
			 "In CSV52IgOperationalStatusEventProcessor:"+
			 "updateProtectionCPathInDB() :: begin");
	    
	    if (pV52IgData.getAdminStatus().getCurrentValue() == 1) {
			
		V52ProtectionCPathHandle lProtectionCPathHandle = null;
		CSV52ProtectionCPathData lProtectionCPathData = null;
		// C-path ids run from 1 to 2 inclusive and each gets its own add request, so a repeated
		// trap submits the same adds again.
		for (int lIndex = 1; lIndex <= 2; lIndex++) {
		    lProtectionCPathHandle = new V52ProtectionCPathHandle();
		    lProtectionCPathHandle.setParentHandle(pV52IgData.getEntityHandle());
		    lProtectionCPathData = new CSV52ProtectionCPathData(lProtectionCPathHandle);
		    // Each C-path takes the IG's current name and uses the IG's handle as its parent.
		    lProtectionCPathData.setIgName(pV52IgData.getName().getCurrentValue());
		    lProtectionCPathData.setCPathId(lIndex);
		    CSEventProcessorUtils.submitAddRequest(
			    lProtectionCPathData, CSEventReceiver.session);
	    }
	    }
	    
	    Debug.trace( "ConfigService",3,
			 "In CSV52IgOperationalStatusEventProcessor:"+
			 "updateProtectionCPathInDB() :: end");
	}

}
