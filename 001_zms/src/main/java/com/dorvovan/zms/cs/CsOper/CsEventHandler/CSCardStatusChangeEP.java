/*
 * Reacts to card status change traps by resetting the stored VPI state of the affected card.
 * onEvent reads the card status and slot from the trap's var binds and fetches the device for the
 * trap's device handle from the shared ds service. For status 5 or 6 in a positive slot, it calls
 * updateCardState. That method lists the device's card whose Card_Id_1 matches the slot, and if
 * the card's vpiState is not 1, sets it to 1 and saves it through the shared cs service. Failures
 * are logged rather than thrown.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

/**
 * Processes card status change traps.
 */
public class CSCardStatusChangeEP extends CSEventProcessor {
		
	/**
	 * Listen for dorvovanTrapCardStatusChange traps.
	 *
	 * @param event The event data.
	 */
    public void onEvent(Object event) {
        Debug.trace("ConfigService", 3, "CSCardStatusChangeEP.onEvent() begin");
		try {
			NotificationResponse resp = (NotificationResponse)event;
			CommonResponseElement elem = resp.getCommonResponseElement(0);
			FSTrapEventData data = (FSTrapEventData) elem.getData();
						
			FSTrapVarBindsData varbinds = data.getVarBindsAsData();
			int status = varbinds.getCardStatus();
            int slot = varbinds.getSlotId();
            StringBuffer buf = new StringBuffer(80);
            buf.append("Received dorvovanTrapCardStatusChange trap from ");
            buf.append(data.getDeviceIpAsString()).append(", slot ");
            buf.append(slot).append(" with status ").append(status);
            Debug.trace("ConfigService", 3, buf.toString());

            // see if we know what device was reset
            DeviceHandle deviceHandle = (DeviceHandle)
            	data.getEntityHandle().getHandle("Device");
            // A trap whose entity handle has no device part is only logged, and no lookup is done.
            if (deviceHandle != null){

            	// get the device
                CommonRequest req = (CommonRequest)
					ZMSRequestFactory.createRequest(ZMSRequestTypes.GET,
					                                deviceHandle,
                                                    CSEventReceiver.session);
                CommonResponse rsp = 
                    (CommonResponse) CSEventProcessor.ds.get(req);
                // The first element is cast to device data without a status check, so an empty or
                // failed response throws into the catch below.
                elem = rsp.getCommonResponseElement(new Integer(0));
                CSDeviceData device = (CSDeviceData) elem.getData();
				
                // if it is a valid slot and the card was either just reset
                // or just came up, then check the card's VPI state
				if(((5 == status) || (6 == status)) && 
				   (slot > 0)){
					Debug.trace("ConfigService", 3, "Card was reset (or just came up) - checking vpiState");
					// A slot of 0 or less skips the update even for status 5 or 6. For example,
					// status 5 with slot 3 leads to a card query on Card_Id_1 equal to "3".
					updateCardState(device, slot);
				}
            }else{
                Debug.trace("ConfigService", 3, "Received a card status change trap from an unknown device");
            }
        }catch (Exception e){
            // Any exception, including a failed cast of the event, ends processing here, and the
            // end trace below still runs.
            Debug.trace("ConfigService", 1, "Failed to process dorvovanTrapCardStatusChange trap:");
            Debug.katch("ConfigService", e);
        }
        Debug.trace("ConfigService", 3, "CSCardStatusChangeEP.onEvent() end");
    }
    
        
    private void updateCardState(CSDeviceData device, int slot) 
    	throws Exception {
        // get the card for the given slot
	    CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST,
        	                                      CSEventReceiver.session);
           BaseFilter filter = new BaseFilter("Card");
           filter.setQueryElement("Card_Id_1",Integer.toString(slot));
           
           req.addCommonRequestElement(new FilterRequestElement(device,filter));
           
           CommonResponse rsp = 
               (CommonResponse) CSEventProcessor.ds.list(req);
           OperationStatus os = rsp.getOverallStatus();
           if (OperationStatus.SUCCESS == os.getStatus()){
              // Only the first listed card is updated, even if several cards match the slot.
              CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
               CSCardData card = (CSCardData) elem.getData();

               // get the vpi state and clear it if it needs it. Modify it if necessary
               int vpiState = card.getVpiState().getCurrentValue();
               // Any value other than 1 is rewritten to 1. A card already at 1 is left unchanged,
               // and no MODIFY is sent.
               if(1 != vpiState){
                   card.setVpiState(1);
                   // The LIST request object is reused: its type switches to MODIFY, and clear()
                   // runs before the card element is added, which makes the card the element
                   // passed to cs.modify.
                   req.setReqType(ZMSRequestTypes.MODIFY);
                   req.clear();
                   req.addCommonRequestElement(new CommonRequestElement(card));
                   rsp = (CommonResponse) CSEventProcessor.cs.modify(req);
                   os = rsp.getOverallStatus();
                   // The modify outcome is only traced, and a failed status does not raise an
                   // exception.
                   Debug.trace("ConfigService", 3, "  Card vpiState Modify result: " + os.toString());
                }else{
                	Debug.trace("ConfigService", 3, "  Card vpiState already clear");
                }
           }else{
               // A non-success LIST leaves the card unchanged, and only the slot is logged, at
               // level 1.
               Debug.trace("ConfigService", 1, "No card found in ZMS DB - vpiState could not be updated in slot:"+slot);
           }
    }
    
}
