/*
 * Keeps each GPON OLT's count of unassigned ONT serial numbers in step with serial-number-found
 * and serial-number-lost traps. onEvent reads the OLT's physical data for the trap's physical
 * handle through FSUtil.getFromDS and raises or lowers the count by one, clamped at zero. It
 * writes the OLT back with a ConfigService modify on the shared CSEventReceiver.session. Traps
 * with any other name are ignored, a missing OLT or failed modify is only traced, and any
 * exception is caught and logged.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

/**
 * 
 * <code>CSOntEventProcessor</code> 
 *
 */
public class CSOntEventProcessor implements EventListenerItf {
    /**
     * ConfigService bean looked up once in the constructor; it performs the modify that stores the
     * new count.
     */
    private ConfigService csBean;

    public CSOntEventProcessor (){
	    Debug.trace( "ConfigService",3,
			 "In CSOntEventProcessor constructor");

	try {
	    csBean = (ConfigService) ZMSUtils.createEJB("ConfigService");
	} catch (Exception e) {
	    Debug.katch("ConfigService",e);
	}
    }

    /**
     * This method will handle the ONT trap events.
     * 
     * @param rsp
     * the response data received with the trap
     */
    public void onEvent(Object rsp){
		
	try {
		
		
	    NotificationResponse trapRsp = (NotificationResponse)rsp;
	    FSTrapEventData trapData = 
		(FSTrapEventData)trapRsp.getCommonResponseElement(0).getData();

	    FSTrapVarBindsData varbinds = trapData.getVarBindsAsData();
	    String trapName = trapData.getNameAsString();

	    if (trapName.equals("dorvovanGponSerialNumberFound") || 
		trapName.equals("dorvovanGponSerialNumberLost")) {
		// The vendor id and vendor-specific parts are read only to be joined in the trace message.
		String vendorId = varbinds.getValueAsString("dorvovanGponSerialNoVendorId");
		String vendorSN = varbinds.getValueAsString("dorvovanGponSerialNoVendorSpecific");
		PhysicalHandle phyHandle = (PhysicalHandle)trapData.getEntityHandle().getHandle("Physical");
		
		BaseData data = FSUtil.getFromDS(phyHandle, null);
		if ( data != null ){
			CSGponOltPhysicalData oltData = (CSGponOltPhysicalData) data; 

		Debug.trace( "ConfigService",2,
			     "Received "+trapName+
			     " from "+trapData.getDeviceIpAsString()+
			     " on "+oltData.getName().getCurrentValue()+
			     ", Serial Number = "+vendorId+vendorSN);

		// Worked example: a count of 3 becomes 4 on a Found trap, while a count of 0 on a Lost
		// trap becomes -1 and the clamp below restores 0.
		int numUnassignedONTs = 
		    oltData.getNumOfUnassignedSN().getCurrentValue();
					
		if (trapName.equals("dorvovanGponSerialNumberFound"))
		    numUnassignedONTs++;
		else
		    numUnassignedONTs--;
					
		// the count never goes below zero
		if (numUnassignedONTs < 0)
		    numUnassignedONTs = 0; 

		oltData.setNumOfUnassignedSN(numUnassignedONTs);
		
		// The whole OLT data object is submitted, so the modify carries the updated count along
		// with the values just read.
		CommonRequest request = new CommonRequest(ZMSRequestTypes.MODIFY, true, CSEventReceiver.session);
		request.addCommonRequestElement(new CommonRequestElement(oltData));
		BaseResponse response = csBean.modify(request);
		if (response == null || response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) { 
			Debug.trace( "ConfigService",1,
						 "Failed to update number of unassigned serial numbers on " + oltData.getHandle());
		}
	}else {
    		// Reached when no data is found for the trap's physical handle; the count is left
    		// unchanged.
    		Debug.trace( "ConfigService",1,
    		 "Could not find olt to match trap.\n" + trapData);				
		}
	    }
	} catch (Exception e) {
	    Debug.katch("ConfigService",e);
	}
    }
}
