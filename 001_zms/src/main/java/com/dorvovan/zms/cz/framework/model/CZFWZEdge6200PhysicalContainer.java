/*
 * Physical container for a ZEdge6200 whose notification handle is the device's card handle rather
 * than the container's own handle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;

public class CZFWZEdge6200PhysicalContainer extends CZFWPhysicalContainer
{

    public CZFWZEdge6200PhysicalContainer(CZFWBaseObject parent)
    {
        super(parent);
    }
    
    public CZFWZEdge6200PhysicalContainer(String type, CZFWBaseObject parent) {
        super(type, parent);
    }

    /**
     * Returns the notification handle for ZEdge phisical container and its 
     * subtypes
     * @return returns the BaseHandle
     */
    public BaseHandle getNotificationHandle()
    {
        getParent().getObjectType();
        // The group id comes from the parent's handle.
        int groupId = getParentHandle().getGroupId().getCurrentValue();
        // Always card 1 on shelf 1, with this container's handle used as the device handle. Group
        // 3 gives ZEdge6200CardHandle(ShelfHandle(3, 1, handle), 3, 1).
        return new ZEdge6200CardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                groupId, 1);

    }
    
    public String getModelFactoryType() { return "zedge6200Physical";}

}
