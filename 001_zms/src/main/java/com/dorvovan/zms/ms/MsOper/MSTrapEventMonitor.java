/*
 * Turns device trap notifications into monitoring updates. onEvent takes the FSTrapEventData from
 * the first response element, reads the trap name and dispatches on it. A card services trap
 * converts the varbind status code to text through MSUtil and updates the card at once through
 * MSOper. A card status trap starts a background refetch of the card's operational status. An APS
 * switchover trap passes the device and channel number to MSApsUtils. Any exception from casting,
 * lookup or a handler is caught in onEvent and logged with the trap data.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class MSTrapEventMonitor implements EventListenerItf
{
    public void onEvent(Object event)
    {
        String trapName = "";
        FSTrapEventData data = null;
        try
        {
            // An event that is not a NotificationResponse, or a payload that is not
            // FSTrapEventData, throws ClassCastException into the catch below; only element 0 is
            // examined.
            NotificationResponse resp = (NotificationResponse) event;
            CommonResponseElement elem = resp.getCommonResponseElement(0);
            data = (FSTrapEventData) elem.getData();
            trapName = data.getNameAsString();
            
            Debug.trace("MonitoringService", 2,
                "MSTrapEventMonitor received " + trapName + " for deviceId " +
                data.getEntityHandle().getHandle("Device").getHandleId());

            // Names match exactly and case-sensitively; any other name does nothing beyond the
            // trace above.
            if (trapName.equals("dorvovanCardServicesStatusChange")) {
                processCardServicesTrap(data);
            } else if (trapName.equals("dorvovanTrapCardStatusChange")) {
                processCardStatusTrap(data);
            }else if (trapName.equals("apsEventSwitchover")) {
                processApsSwitchOver(data);
            }
               
        }
        catch (Exception e)
        {
            // data is still null when the failure came before the payload cast succeeded, so
            // "null" is printed instead of calling toString.
            Debug.trace("MonitoringService", 1,
                "bad event received: " + ((data == null) ? "null" :data.toString()));
            Debug.katch("MonitoringService", e);
        }
    }

    // process a cardServicesTrap
    private void processCardServicesTrap(FSTrapEventData data)
        throws Exception {

        // get the card handle
        CardHandle cardHandle = (CardHandle)data.getEntityHandle().
            getHandle("Card");
        if (cardHandle != null) {
            FSTrapVarBindsData varbinds = data.getVarBindsAsData();
            int cardServiceStatus = varbinds.getCardServiceStatus();
            String statusStr = MSUtil.getCardServiceStatusString(cardServiceStatus);
            MSOper.updateCardServiceStatus(cardHandle, statusStr, true);
        }
    }
    
    // process cardStatusChange trap
    private void processCardStatusTrap(FSTrapEventData data)
        throws Exception {

        FSTrapVarBindsData varbinds =
                data.getVarBindsAsData();

       // find the card handle
        Debug.trace("MonitoringService", 3,
            "Received dorvovanTrapCardStatusChange trap from " + data.getDeviceIpAsString() +
            ", slot " + varbinds.getSlotId() + " with status as " + varbinds.getCardStatus());
        CardHandle cardHandle = (CardHandle)data.getEntityHandle().getHandle("Card");
        // Without a card handle the trap is only traced; otherwise the refetch runs on its own
        // thread, so the listener returns without waiting.
        if (cardHandle == null) {
            Debug.trace("MonitoringService", 3,
                "Received a card status change trap from an unknown device");
        } else {
            // refetch the card
            MSUtil.fetchCardOperStatusInNewThread(cardHandle, false);
        }
    }
    
    // Process aps switch over trap
    private void processApsSwitchOver(FSTrapEventData data)
        throws Exception {
 
        // find the device    
        DeviceHandle deviceHandle =  (DeviceHandle)data.getEntityHandle().getHandle("Device");
        
        if (deviceHandle != null) {
            
            FSTrapVarBindsData varbinds = data.getVarBindsAsData();
            String instance = varbinds.getOIDInstanceAsString("apsChanStatusCurrent");
            // The OID instance is split at its first dot and the rest is parsed as the channel,
            // e.g. "1.5" gives index 1 and channel 5. With no dot, indexOf returns -1 and the
            // whole string is parsed. A non-numeric remainder throws NumberFormatException to
            // onEvent's catch.
            int index = instance.indexOf(".");
            int channelNum = Integer.parseInt(instance.substring(index+1));
            MSApsUtils.processApsSwitchOver(deviceHandle, channelNum);
        }
        
    }
}
