/*
 * Device handle typed "ZEdge6200_Device" under a RegionHandle. createData pairs the handle with
 * its CSZEdge6200DeviceData, and clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200DeviceData;

public class ZEdge6200DeviceHandle
extends DeviceHandle
{
    public ZEdge6200DeviceHandle()
    {
        this(null, 0, 0);
    }

    public ZEdge6200DeviceHandle(RegionHandle parentHandle, int group, int id)
    {
        super("ZEdge6200_Device", group, id,
                parentHandle);
    }

    public ZEdge6200DeviceHandle(ZEdge6200DeviceHandle handle)
    {
        super(handle);
    }

    /**
     * For EntityHandle which has a non-null parent, this method must be
     * overridden.
     */
    public void setParentHandle(RegionHandle handle)
    {
        parent = handle;
    }

    public Object clone()
    {
        return new ZEdge6200DeviceHandle(this);
    }

    public CSDeviceData createData()
    {
        // Each call builds a new data object from this handle.
        return new CSZEdge6200DeviceData(this);
    }
}
