/*
 * Refreshes a container child when its name changes. Only events named nameChanged are handled.
 * The parent of the event's entity handle is compared with each child's handle, and the first
 * match refreshes itself.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Iterator;
import java.util.Vector;

public class CZFSEventHandler
    implements CZFSInfoEventNotificationIfc
{
    private CZFWContainer container;

    public CZFSEventHandler(CZFWContainer container)
    {
        this.container = container;
    }

    public void processInfoEvent(FSInfoEventData eventData)
    {
        String eventName = eventData.getNameAsString();
        // A missing event name is ignored in the same way as any other name.
        if (eventName == null || !eventName.equals("nameChanged"))
            return;

        EntityHandle eventEntityH =
            eventData.getEntityHandle().getParentHandle();
        Vector children = container.getChildren();
        Iterator it = children.iterator();
        while (it.hasNext())
        {
            CZFWBaseObject obj =
                (CZFWBaseObject)it.next();
            if (obj.getHandle().equals(eventEntityH))
            {
                obj.refreshSelf();
                break;
            }
        }
    }

    /**
     * Releases the container, so processInfoEvent should not be called for nameChanged events
     * after this.
     */
    public void dispose()
    {
        container = null;
    }
}
