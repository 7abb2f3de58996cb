/*
 * Physical container for ZEdge devices that picks its notification handle according to the parent
 * device's object type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;

public class CZFWZEdgePhysicalContainer extends CZFWPhysicalContainer
{

    public CZFWZEdgePhysicalContainer(CZFWBaseObject parent)
    {
        super(parent);
    }

    public CZFWZEdgePhysicalContainer(String type, CZFWBaseObject parent)
    {
        super(type, parent);
    }

    /**
     * Returns the notification handle for ZEdge phisical container and its 
     * subtypes
     * @return returns the BaseHandle
     */
    public BaseHandle getNotificationHandle()
    {
        // The parent's object type string decides which card handle class is built.
        String parentObjType = getParent().getObjectType();
        int groupId = getParentHandle().getGroupId().getCurrentValue();
        // BH2A and H2A parents get a card handle for card 1 on shelf 1 of this device, grouped by
        // the parent handle's group id.
        if (parentObjType.equals("ZEdgeBH2A_Device"))
        {
            return new ZEdgeBH2ACardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }
        if (parentObjType.equals("ZEdgeH2A_Device"))
        {
            return new ZEdgeH2ACardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }
        // Any other parent object type is notified on the container's own handle.
        return getHandle();
    }

    public String getModelFactoryType()
    {
        return "zedgePhysical";
    }

}
