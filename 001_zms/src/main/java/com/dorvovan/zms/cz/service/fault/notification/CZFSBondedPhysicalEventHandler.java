package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Vector;

/**
 * This is the event subscriber which receives bonded physical change events
 * and processes them appropriately.
 */
public class CZFSBondedPhysicalEventHandler implements CZFSInfoEventNotificationIfc {

    /**
     * This handler gets a container to notify.
     * @param container container
     */
    public CZFSBondedPhysicalEventHandler(CZFWContainer container) {
        this.container = container;
    }

    /**
     * Process the event.
     * @param eventData Event data
     */
    public void processInfoEvent(FSInfoEventData eventData) {
        String eventName = eventData.getNameAsString(); 
        // A null event name is ignored, since the equals checks below would otherwise throw.
        if (eventName == null)
        {
            return;
        }
        
        // If a bonded physical has moved, the whole tree will look different.
        // So refresh the whole subtree.
        if (eventName.equals("bondedPhysicalMoved"))
        {
            // A move changes the tree's structure, so the whole subtree is refreshed instead of a
            // single physical.
            container.refreshSubtree();
        }
        
        // Mark the matching physical's data as having Ether OAM applied.
        else if (eventName.equals("etherOamAdded"))
        {
            // Get physical handle from event
            EntityHandle eventPhyH = eventData.getEntityHandle().getHandle("Physical");
            Vector physicals = container.getChildren();
            
            // Loop through the physicals
            if (physicals == null)
            {
                return;
            }
            // Every physical with a matching handle is updated; the loop does not stop at the
            // first match.
            for (int i=0; i<physicals.size(); i++) 
            {
                CZFWBaseObject phy = (CZFWBaseObject)physicals.get(i);
                
                if (eventPhyH.equals(phy.getHandle())) 
                {
                    // Set the Property which indicates that Ether Oam is applied.
                    ((CSPhysicalData)phy.getData()).setEtherOamProfileId(1);
                }
            }        
        }
        
        // Do this for etherOamDeleted as well.
        else if (eventName.equals("etherOamDeleted"))
        {
            // Get physical handle from event
            EntityHandle eventPhyH = eventData.getEntityHandle().getHandle("Physical");
            Vector physicals = container.getChildren();
            
            // Loop through the physicals
            if (physicals == null)
            {
                return;
            }
            for (int i=0; i<physicals.size(); i++) 
            {
                CZFWBaseObject phy = (CZFWBaseObject)physicals.get(i);
                
                if (eventPhyH.equals(phy.getHandle())) 
                {
                    // Clear the Property which indicates that Ether Oam is applied.
                    ((CSPhysicalData)phy.getData()).setEtherOamProfileId(0);
                }
            }        
        }
    }
    
    /**
     * Release all memory
     */
    public void dispose() {
        container = null;
    }

    /**
     * Container to notify
     */
    private CZFWContainer container;
}
