/*
 * Physical container for a ZRG device. Its notification handle is the card handle that matches the
 * parent's subtype family, and validate rejects two ADSL interface types on top of the base
 * checks.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG300CardHandle;
import com.dorvovan.zms.common.handles.ZRG500CardHandle;
import com.dorvovan.zms.common.handles.ZRG600CardHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.common.handles.ZRG800CardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;

/**
 * This class represents the CZFWZrgPhysicalContainer.
 */

public class CZFWZrgPhysicalContainer extends CZFWPhysicalContainer
{

    public CZFWZrgPhysicalContainer(CZFWBaseObject parent)
    {
        super(parent);
    }

    public CZFWZrgPhysicalContainer(String type, CZFWBaseObject parent)
    {
        super(type, parent);
    }

    public BaseHandle getNotificationHandle()
    {

        // The subtype is read from the parent's device data, so the parent must hold
        // CSZRGDeviceData.
        CSZRGDeviceData deviceData = (CSZRGDeviceData) getParent().getData();
        String parentObjType = deviceData.getDeviceSubType().getCurrentValue();
        // The group id is taken from the parent's handle.
        int groupId = getParentHandle().getGroupId().getCurrentValue();

        // Families are checked in the order 3xx, 5xx, 6xx, 7xx, 8xx, and the first match wins.
        // Each builds card 1 on shelf 1 on this container's handle: a 7xx subtype in group 4 gives
        // ZRG700CardHandle(ShelfHandle(4, 1, handle), 4, 1).
        if (TypeUtils.isZRG3xx(parentObjType))
        {
            return new ZRG300CardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }
        if (TypeUtils.isZRG5xx(parentObjType))
        {
            return new ZRG500CardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }
        if (TypeUtils.isZRG6xx(parentObjType))
        {
            return new ZRG600CardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }
        if (TypeUtils.isZRG7xx(parentObjType))
        {
            return new ZRG700CardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }
        if (TypeUtils.isZRG8xx(parentObjType))
        {
            return new ZRG800CardHandle(new ShelfHandle(groupId, 1, (DeviceHandle) getHandle()),
                    groupId, 1);
        }

        // A subtype in none of the families is notified on the container's own handle.
        return getHandle();
    }

    public String getModelFactoryType()
    {
        return "zrgPhysical";
    }

    // ADSL fast and interleaved interfaces are not shown in this container
    public boolean validate(BaseData data)
    {
        boolean isValid = super.validate(data);
        // The test compares the handle's type string, so every other interface type passes
        // whenever the base validation does.
        return isValid && !data.getHandle().getTypeAsString().equals("AdslFast_Physical")
                && !data.getHandle().getTypeAsString().equals("AdslInterleaved_Physical");
    }

}
