package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.ap.ApOper.APInfoListenerItf;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;

/**
 * Processes informational event notifications. 
 * <br><br>
 * This is used for monitoring device updates, device state changes, community name, 
 * device name and IP address changes, and card redundancy and operational status changes.
 */
public class MSInfoEventMonitor
    implements APInfoListenerItf
{
    /**
     * Exceptions from any branch are caught below, so event names that are not recognised, and
     * failures, never reach the caller.
     */
    public void onInfo(FSInfoEventData data)
    {
        try{
            String eventNameStr = data.getNameAsString();
            String statusStr = data.getStatusAsString();
            
            if(eventNameStr.equals("updateCompleted") ||
                    eventNameStr.equals("updateFailed") || 
                    eventNameStr.equals("deviceZMSDataRestored")) 
            {
                logEvent(data, statusStr, eventNameStr, 2);
                processDeviceEvents(data);
            } else if(eventNameStr.equals("communityNameChanged")) {
                logEvent(data, statusStr, eventNameStr, 2);
                processCommunityNameChange(data);
            } else if(eventNameStr.equals("deviceStateChanged")) {
                logEvent(data, statusStr, eventNameStr, 2);
                processDeviceStateChanges(data, statusStr);
            } else if(eventNameStr.equals("cardRedundancyStatusChanged")) {
                logEvent(data, statusStr, eventNameStr, 2);
                CardHandle cardHandle = (CardHandle)data.getEntityHandle().getHandle("Card");
                MSUtil.fetchRedundancyStatusInNewThread(cardHandle, statusStr);
            } else if(eventNameStr.equals("cardOperInternalTrigger")) {
                logEvent(data, statusStr, eventNameStr, 2);
                try {
                    // Waits one second before fetching the card operational status; this blocks
                    // the thread that delivers the info event.
                    Thread.sleep(1000);
                } catch(InterruptedException ignore) {}
                CardHandle cardH = (CardHandle)data.getEntityHandle().getHandle("Card");
                MSUtil.fetchCardOperStatusInNewThread(cardH, false);
            } else if(eventNameStr.equals("deviceNameChanged")) {
                logEvent(data, statusStr, eventNameStr, 2);
                // The sequencer is found by the event's device IP and then renamed in place; it is
                // not looked up by device handle.
                TPTrapSequencer trapSequencer = 
                    TrapSequencerCache.get(data.getDeviceIp().getCurrentValue());
    
                trapSequencer.setDeviceName(data.getDeviceName().getCurrentValue());
            } else if(eventNameStr.equals("deviceIPChanged")) {
                logEvent(data, statusStr, eventNameStr, 2);
                processDeviceIPChange(data);
            }
        }catch(Exception e){
        	Debug.katch(ME, e);
        }
    }
    
    /**
     * Process the InfoEventData for a community name change; the device's 
     * preferred community name is passed on to MSOper.
     */
    private void processCommunityNameChange(FSInfoEventData data)
        throws Exception
    {
        EntityHandle eventH = (EntityHandle)data.getHandle();
        DeviceHandle devH = (DeviceHandle)eventH.getHandle("Device");
        
        // The community name is read back from the stored device data, not taken from the event
        // itself.
        CSDeviceData devData = MSUtil.getDeviceData(devH);
        String commName = devData.getPrefCommName().getCurrentValueAsString();
        
        MSOper.updateCommunityName(devH, commName);
    }
    
    /**
     * Process the InfoEventData for a device IP address change; the device's 
     * new IP address is passed on to MSOper.
     */
    private void processDeviceIPChange(FSInfoEventData data)
    	throws Exception
    {
        EntityHandle eventH = (EntityHandle)data.getHandle();
        DeviceHandle devH = (DeviceHandle)eventH.getHandle("Device");
        
        CSDeviceData devData = MSUtil.getDeviceData(devH);
        String ipAddress = devData.getDeviceIP().getCurrentValue();

        MSOper.updateDeviceIP(devH, ipAddress);
    }
    
    /**
     * Handles device update events.  A device whose status is not yet known
     * is added to the monitoring service; a known device with monitoring
     * enabled gets its card service OIDs updated and its status fetched.
     */
    private void processDeviceEvents(FSInfoEventData data)
        throws Exception
    {
        DeviceHandle deviceHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
        
        // An "Unknown" status is read as meaning the device is not in the monitoring cache yet, so
        // it is added instead of updated.
        if(MSOper.getDeviceStatus(deviceHandle).equals("Unknown")) {
            CSDeviceData devData = MSUtil.getDeviceData(deviceHandle);
            // Returns without action when there is no stored data for the device.
            if (devData == null) {
                
                return;
            }
            
            MSOper.addDevice(devData);
        } else if(MSOper.isDeviceMonitoringEnabled(deviceHandle)) {
            MSOper.updateCardServiceOids(deviceHandle.getDeviceId().getCurrentValue());
            MSUtil.fetchDeviceStatusInNewThread(deviceHandle, true);
        }
    }
    
    /**
     * Typically, we just want to update the device status; if we don't know 
     * about the device, it is added instead.  Traps from the device are listened 
     * to while it is rebooting or unreachable, and no longer once it is active.
     */
    private void processDeviceStateChanges(FSInfoEventData data, String statusStr)
    {
        try {
            DeviceHandle deviceHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
            // Same key format as initMonitoringDevices ("Device_<id>"), so trap listeners and the
            // device cache agree on keys.
            String key = "Device_" + deviceHandle.getHandleId();
            
            if(MSOper.getDeviceStatus(deviceHandle).equals("Unknown")) {
                CSDeviceData devData = MSUtil.getDeviceData(deviceHandle);
                if (devData == null) {
                    
                    return;
                }
                
                MSOper.addDevice(devData);
            } else {//update device status
                MSOper.updateDeviceStatus(deviceHandle, statusStr, false);
                // Trap listening runs only while the device is "Rebooting" or "Unreachable"; any
                // other status leaves the listener as it is.
                if(statusStr.equals("Active")) {
                    MSDeviceMonitor.stopListeningToTraps(key);
                } else if(statusStr.equals("Rebooting") ||
                          statusStr.equals("Unreachable")) {
                    MSDeviceMonitor.startListeningToTraps(key, deviceHandle);
                }
            }
        } catch(Exception e) {
            Debug.katch(ME, e);
        }
    }
    
    /**
     * Logs an event, if the message level is not above the 
     * monitoring service tracing level.
     *
     * @param data InfoEventData being processed.
     * @param statusStr String representation of the event status.
     * @param eventNameStr String representation of the event.
     * @param msgLevel Message level, compared to the tracing level.
     */
    private void logEvent(
            FSInfoEventData data,
            String statusStr,
            String eventNameStr,
            int msgLevel) {
        
        // The level check avoids building the message when tracing would drop it; the trace itself
        // is always written at level 3, whatever msgLevel says.
        if (msgLevel <= Debug.getLevel(ME)) {
            EntityHandle deviceHandle = data.getEntityHandle().getHandle("Device");

            StringBuffer buf = new StringBuffer();
            buf.append("MSInfoEventMonitor received event ");
            buf.append(eventNameStr).append(" for device ");
            buf.append(deviceHandle.getHandleId());
            buf.append(":").append(data.getDeviceIpAsString());
            if (statusStr != null) {
                buf.append(".  Status: ").append(statusStr);
            }
            Debug.trace(ME, 3, buf.toString());
        }
    }
    
    /** Used for tracing. */
    private static final String ME = "MonitoringService";
}
