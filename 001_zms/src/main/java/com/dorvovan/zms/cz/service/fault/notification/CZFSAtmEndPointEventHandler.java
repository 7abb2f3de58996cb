package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.handles.AtmEndPointHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Vector;

/**
 *
 * This is the event subscriber which receives cross connect change events
 * and processes them appropriately.
 *
 */
public class CZFSAtmEndPointEventHandler implements CZFSInfoEventNotificationIfc {
    private CZFWContainer endPointContainer;

    public CZFSAtmEndPointEventHandler(CZFWContainer container) {
        endPointContainer = container;
    }

    /**
     * Process the event.
     * @param eventData Event data
     */
    public void processInfoEvent(FSInfoEventData eventData) {
        String eventName = eventData.getNameAsString(); 
        EntityHandle eventDeviceH = ((EntityHandle)eventData.getHandle()).getParentHandle();
        // The event handle's parent must be an ATM end point handle, or this cast throws
        // ClassCastException.
        AtmEndPointHandle recEndPtH = (AtmEndPointHandle)eventDeviceH;
        
        // Find the end point with the corresponding parent handle
        Vector children = endPointContainer.getChildren();
        for (int i=0; i<children.size(); i++) {
            CZFWInstance endPoint = (CZFWInstance)children.elementAt(i);
            AtmEndPointHandle childH = (AtmEndPointHandle)endPoint.getHandle();
            if (childH != null) {
                // The search stops at the first end point with a matching handle, whether or not
                // the event name triggers a refresh.
                if (recEndPtH.equals(childH)) {
                    // Only cross connect usage events refresh the end point; other event names for
                    // a matching end point are ignored.
                    if (eventName.equals("vclUsedInCrossConnect") || eventName.equals("vplUsedInCrossConnect")) {
                        endPoint.refreshSelf();
                    }
                    return;
                }
            }
        }
    }
    
    /**
     * Release all memory
     */
    public void dispose() {
        endPointContainer = null;
    }

}
