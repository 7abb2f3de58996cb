package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardExternalRelayHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;

import java.util.Iterator;

public class CSCardExternalRelayBL extends CSBLOper{

	/**
	 * Relays cannot be added or deleted through this class; both paths always set an error status
	 * and throw.
	 */
	protected void validateAddRequest() throws ZMSException{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_ADD_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	protected void validateDeleteRequest() throws ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	/**
	 * This method is overriding the defaultPostModifyOper as it needs to propogate
	 * any name changes on a particular card relay to the other card with
	 * the same relay id.
	 */
	protected void defaultPostModifyOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardExternalRelayBL.defaultPostModifyOper() starting");
		
		CSCardExternalRelayData relayData = null;
		// Loop to check if the name is changed and 
		// populate an object with the new name.
		Iterator iter = request.getKeys();
		while(iter.hasNext()){
			relayData = (CSCardExternalRelayData)request.getCommonRequestElement((Integer)iter.next()).getData();
			ZString name = null;
			name = relayData.getName();
			CardHandle cardHandle = (CardHandle) relayData.getEntityHandle().getParentHandle();
			ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getParentHandle();
			// The edited relay's slot, taken from its parent card handle, is compared below so
			// that the edited relay itself is not modified a second time.
			int slotId = cardHandle.getHandleId(); 
		
			if((name != null) && name.hasChanged()){
				DeviceHandle devHandle = null;
				CommonResponse rsp = null;
				
				CSMALCDeviceData devData = null;
				devHandle = (DeviceHandle)relayData.getEntityHandle().getHandle("Device");
				
				// Below part gets the DeviceData  from the stored devHandle.
				try{
			    	// If the factory fails, devData stays null and the propagation for this
			    	// element is skipped quietly.
			    	devData = (CSMALCDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
			    }
				catch(Exception exp){
					Debug.trace("CommonService", 1, 
			        		new StringBuffer().append("Internal error: ZMSDataFactory.createDataByHandle failed")
			                .append(exp.toString()).toString());
			    }
				
				// Filter for the Card External Relay elements with the same relay id.
				BaseFilter filter = new BaseFilter("CardExternalRelay");
				filter.setQueryElement("relayId", relayData.getRelayId().getCurrentValueAsString());
				if(devData != null){
					rsp = listChildren(devData, filter);
					
					if(CSBLOperUtil.isOk(rsp)){
						CSCardExternalRelayData anotherRelay = null;
						
						// Only act when exactly two relays share the relayId.
						if(rsp.size() == 2 ){
							Iterator iter2 = rsp.getKeys();
							while(iter2.hasNext()){
								anotherRelay = (CSCardExternalRelayData)rsp.getCommonResponseElement((Integer)iter2.next()).getData();
						
								CardExternalRelayHandle relayHandle = (CardExternalRelayHandle)anotherRelay.getEntityHandle();
								CardHandle cHandle = (CardHandle)relayHandle.getParentHandle();
								int slotId2 =cHandle.getHandleId(); 
						
								// Checks if the slot of the two cards are different
								if(slotId2 != slotId){
									// Setting the old value to an empty string makes the new name
									// count as changed when the modify is sent.
									anotherRelay.getName().setOldValue("");
									anotherRelay.setName(name.getCurrentValue());
							
									// Send the modify request
									CommonRequest req = null;
									req = request.createCopy();
									req.addCommonRequestElement(new CommonRequestElement(anotherRelay));
									// rsp is reused for the modify result, so the loop over iter2
									// continues with the iterator it already took from the list
									// response.
									rsp = null;
									rsp = sendToDs(req,ZMSRequestTypes.MODIFY);
									if(rsp == null || !CSBLOperUtil.isOk(rsp)){
										throw new ZMSException(rsp.getOverallStatus());
									}
								}
							}
						}
					}
				}
			}
		}
	Debug.trace("ConfigService", 3, "CSCardExternalRelayBL.defaultPostModifyOper() end");
	}
	
	
}
