/*
 * Device handle typed "ZEdgeH2A_Device" on the ZEdgeDeviceHandle base under a RegionHandle;
 * createData yields a CSZEdgeH2ADeviceData built from this handle.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;

public class ZEdgeH2ADeviceHandle
    extends ZEdgeDeviceHandle
{
    public ZEdgeH2ADeviceHandle()
    {
        this(null, 0, 0);
    }

    public ZEdgeH2ADeviceHandle(RegionHandle parentHandle,
                                 int groupId, int zEdgeH2ADeviceId)
    {
        super("ZEdgeH2A_Device", groupId, zEdgeH2ADeviceId, parentHandle);
    }

    public ZEdgeH2ADeviceHandle(ZEdgeH2ADeviceHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new ZEdgeH2ADeviceHandle(this);
    }

    /**
     * The body matches the base class version: it stores the region without calling setLevel.
     */
    public void setParentHandle(RegionHandle handle)
    {
        parent = handle;
    }

    public CSDeviceData createData()
    {
        // Each call returns a new data object built from this handle.
        return new CSZEdgeH2ADeviceData(this);
    }

    static final long serialVersionUID = -8487992493167149328L;
}
