/*
 * Abstract base for device handles whose parent is a RegionHandle; subclasses pass their own type
 * string.
 */
package com.dorvovan.zms.common.handles;

public abstract class ZEdgeDeviceHandle
    extends DeviceHandle
{
    public ZEdgeDeviceHandle(ZEdgeDeviceHandle handle)
    {
        super(handle);
    }

    protected ZEdgeDeviceHandle(String type, int groupId, int deviceId,
                             RegionHandle parent)
    {
        super(type, groupId, deviceId, parent);
    }

    public void setParentHandle(RegionHandle handle)
    {
        // Stores the region only; setLevel is not called.
        parent = handle;
    }

    static final long serialVersionUID = -5322011505750591161L;
}
