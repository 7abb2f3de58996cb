/*
 * Removes devices from monitoring when their region is deleted. Each region notification is
 * checked for the delete action. For a delete, every trap sequencer cached for that region is
 * looked up, and its device is dropped from the monitoring service cache and from the trap
 * sequencer cache.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;

import java.util.Vector;

/**
 * Processes region delete events
 */
public class MSRegionMonitor implements EventListenerItf
{
    public void onEvent(Object event) {
    
        try {
            NotificationResponse resp = (NotificationResponse)event;
    
            int action = resp.getActionType();
            CommonResponseElement elem = resp.getCommonResponseElement(0);
            
            CSRegionData data = (CSRegionData)elem.getData();
            
            // Action 92 is the one traced as a DELETE; every other action is ignored.
            if(action == 92) {
                String traceStr = "MSRegionMonitor received DELETE event for region " + 
                    data.getInstanceKey().getCurrentValueAsString() + ":" + 
                    data.getRegionName().getCurrentValueAsString();
                Debug.trace(ME, 2, traceStr);
                
                //get all devices in the region and delete them
                Vector trapSequencerList = 
                    TrapSequencerCache.list((RegionHandle)data.getHandle());
                
                TPTrapSequencer trapSequencer = null;
                // The devices are found through the trap sequencers cached for the region, so a
                // device without a sequencer there is not deleted.
                for(int i=0; i < trapSequencerList.size(); i++)
                {
                    trapSequencer = (TPTrapSequencer)trapSequencerList.get(i);
                    
                    // remove device from monitoring service cache
                    MSOper.deleteDevice(trapSequencer.getDeviceHandle().getHandleId());
                    
                    // The sequencer cache is keyed by device IP, so removal uses the IP while the
                    // MSOper deletion above uses the handle id.
                    TrapSequencerCache.remove(trapSequencer.getDeviceIP());
                }
                
            }
        } catch (Exception e) {
            // An exception from any device stops the loop, so devices later in the list stay
            // cached.
            String traceStr = "An exception occurrred processing event: " +
                event;
            Debug.trace(ME, 1, traceStr);
            Debug.katch(ME, e);
        }
	}

    /**
     * Used for tracing
     */
    private static final String ME = "MonitoringService";
}
