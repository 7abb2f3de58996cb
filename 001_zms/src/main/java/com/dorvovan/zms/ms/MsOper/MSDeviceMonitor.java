package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;

import java.util.Hashtable;

/**
 * Handles device move and delete events.  Per-device instances are also
 * created to listen for traps from a device while it is rebooting or
 * unreachable; each such trap triggers a fetch of the device status.
 */
public class MSDeviceMonitor implements EventListenerItf
{
    /**
     * Null for the shared instance built by the no-argument constructor; set only on per-device
     * trap listeners and cleared again by close().
     */
    private DeviceHandle deviceHandle;
    private EventSubscriber subscriber;

    /**
     * Used for the single shared listener on Device events, which has no device or subscriber of
     * its own.
     */
    public MSDeviceMonitor() {}
    
    public MSDeviceMonitor(
            DeviceHandle deviceHandle, 
            EventSubscriber subscriber) {
        
        this.deviceHandle = deviceHandle;
        this.subscriber = subscriber;
    }
    
    /**
     * Cache of MSDeviceMonitor instances.  Maps Device_id to an instance of MSDeviceMonitor.
     */
    private static Hashtable trapListenerHT = new Hashtable();
    
    /**
     * Creates an instance of this class to listen for traps from the device,
     * unless one already exists for the key.
     */
    static void startListeningToTraps(
            String key, 
            DeviceHandle deviceHandle)
    
        throws Exception
    {
        //if we're already listening to traps, then don't create another listener instance
        if(trapListenerHT.containsKey(key))
            return;

        // Selector of the form "<id attribute>=<handle id>", so the subscriber only receives
        // TrapEvents for this one device.
        StringBuffer selector = new StringBuffer();
        selector.append(deviceHandle.getIdAttrName());
        selector.append("=").append(deviceHandle.getHandleId());

        EventSubscriber subscriber = EMStartup.msEventManager.createSubscriber("TrapEvent",
                                                                               selector.toString());

        MSDeviceMonitor trapListener = new MSDeviceMonitor(deviceHandle, subscriber);

        // Registered before the instance goes into the cache, so a cached entry always has a live
        // subscriber.
        subscriber.addEventListener(true, trapListener);

        // The key is the caller's, "Device_" plus the handle id; stopListeningToTraps must be
        // called with the same string to remove it.
        trapListenerHT.put(key, trapListener);

        String traceStr = "Subscribing for traps on "+
            key + "."+
            "  There are " + trapListenerHT.size() + " devices listening for traps.";
        Debug.trace(ME, 2, traceStr);
    }
 
    /**
     * Removes the trap listener for the key, if any, and closes it in a separate thread.
     */
    static void stopListeningToTraps(String key)
        throws Exception
    {
        // Removing the entry first means a later startListeningToTraps for the same key creates a
        // fresh listener even while this one is still closing.
        MSDeviceMonitor trapListener = (MSDeviceMonitor)trapListenerHT.remove(key);
        
        if(trapListener != null) {
            String traceStr = "Unsubscribing for traps on "+
                key + "."+
                "  There are " + trapListenerHT.size() + " devices listening for traps.";
            Debug.trace(ME, 2, traceStr);
            
            // Closing happens on its own thread, so the informational event that asked for the
            // stop is not held up by the subscriber shutdown.
            Thread t = new ListenerCloseThread(trapListener);
            trapListener = null;
            t.start();
        }
    }
    
    public void onEvent(Object event)
    {
        NotificationResponse response;
        int action;
        BaseData data = null;
        
        try {
            response = (NotificationResponse)event;
            action = response.getActionType();
        
            // Only the first response element is looked at; any further elements are ignored.
            data = response.getCommonResponseElement(0).getData();
        
            //OPT:  is there a faster way to get Handle type?
            String superType = data.getHandle().getSuperType();
        
            // The shared instance receives Device events, and per-device instances receive
            // TrapEvent notifications; both come in through this method.
            if(superType.equals("Device")) {
                processDeviceEvents(action, data);
            }
            else if(superType.equals("TrapEvent")) {
                processTrapEvents(data);
            }
        } catch(Exception e) {
            String traceStr = "An exception occurrred processing event: " +
                (data==null?"null":data.toString());
            Debug.trace(ME, 1, traceStr);                
            Debug.katch(ME, e);
        }
    }
    
    private void processDeviceEvents(
            int action, 
            BaseData data) 
        
        throws Exception
    {
        CSDeviceData deviceData = (CSDeviceData)data;
        DeviceHandle deviceHandle = (DeviceHandle)deviceData.getHandle();
        String deviceIP = deviceData.getDeviceIP().getCurrentValue();
        
        // Action 1 is handled as a move and action 92 as a delete; any other action is ignored.
        if(action == 1) {
            //device was moved

            String traceStr = "Received MOVE device event for device " +
                deviceHandle.getHandleId() + ":" +
                deviceIP;
            Debug.trace(ME, 2, traceStr);

            // The sequencer is looked up by the device IP, so the device's current IP has to
            // already be in the trap sequencer cache.
            TPTrapSequencer trapSequencer = 
                TrapSequencerCache.get(deviceIP);
            
            trapSequencer.setDeviceHandle(deviceHandle);
        
            // add new device to MS cache
            MSOper.addDevice((CSDeviceData)data);

            // start thread to poll device and update info in DB
            MSUtil.fetchDeviceStatusInNewThread(deviceHandle, true);
        }
        else if(action == 92) {
            //device is being deleted
            
            String traceStr = "Received DELETE device event for device " +
                deviceHandle.getHandleId() + ":" +
                deviceIP;
            Debug.trace(ME, 2, traceStr);

            // remove device from monitoring service cache
            MSOper.deleteDevice(deviceData.getHandle().getHandleId());
            
            // The sequencer is removed after the device leaves the monitoring cache, and by IP,
            // the same key the move branch uses.
            TrapSequencerCache.remove(deviceIP);
        }
    }
    
    private void processTrapEvents(
            BaseData data) 
        
        throws Exception
    {
        //received a trap; a dorvovanTrapSnmpSATimeout is ignored, any other
        //trap kicks off the fetchdevicestatus routine immediately
        
        FSTrapEventData trapData = (FSTrapEventData)data;
        String trapName = trapData.getNameAsString();
        
        // This trap name is skipped and does not trigger a status fetch.
        if(trapName.equals("dorvovanTrapSnmpSATimeout")) {
            return;
        }
    
        DeviceHandle deviceHandle = 
            (DeviceHandle)trapData.getEntityHandle().getHandle("Device");
            
        // The false flag here is the opposite of the move branch, which passes true.
        MSUtil.fetchDeviceStatusInNewThread(deviceHandle, false);
    }
    
        
    /**
     * Closes the subscriber and clears this listener's references.
     */
    private void close() throws ZMSException {

        String traceStr = "MSDeviceMonitor.close is unsubscribing for traps on device " + deviceHandle.getHandleId();
        Debug.trace(ME, 2, traceStr);
        
        // The null check covers the shared instance, which never had a subscriber.
        if(subscriber != null)
            subscriber.close();
        subscriber = null;
        deviceHandle = null;
    }
    
    /**
     * Used to asynchronously close a listener.
     */
    static class ListenerCloseThread extends Thread
    {
        private MSDeviceMonitor listener;
        
        public ListenerCloseThread(MSDeviceMonitor  listener) {
            this.listener = listener;
        }
        
        public void run() {
            // The thread name makes close activity easy to pick out in thread dumps and traces.
            Thread.currentThread().setName("MS_ListenerClose");
            try{
                listener.close();
            }catch(Exception e){
            	Debug.katch(ME, e);
            }
        }
    }
    
    
    /**
     * Used for tracing
     */
    private static final String ME = "MonitoringService";
}
