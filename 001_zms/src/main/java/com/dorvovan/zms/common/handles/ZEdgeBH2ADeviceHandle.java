/*
 * Device handle typed "ZEdgeBH2A_Device" that builds on the ZEdgeDeviceHandle base under a
 * RegionHandle, with createData returning a CSZEdgeBH2ADeviceData for this handle.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ADeviceData;

public class ZEdgeBH2ADeviceHandle
    extends ZEdgeDeviceHandle
{
    public ZEdgeBH2ADeviceHandle()
    {
        this(null, 0, 0);
    }

    public ZEdgeBH2ADeviceHandle(RegionHandle parentHandle,
                                 int groupId, int zEdgeBH2ADeviceId)
    {
        super("ZEdgeBH2A_Device", groupId, zEdgeBH2ADeviceId, parentHandle);
    }

    public ZEdgeBH2ADeviceHandle(ZEdgeBH2ADeviceHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new ZEdgeBH2ADeviceHandle(this);
    }

    /**
     * The body is the same as ZEdgeDeviceHandle.setParentHandle: it stores the region and does not
     * call setLevel.
     */
    public void setParentHandle(RegionHandle handle)
    {
        parent = handle;
    }

    @Override
    public CSDeviceData createData()
    {
        // Each call builds a new data object, passing this handle.
        return new CSZEdgeBH2ADeviceData(this);
    }

    static final long serialVersionUID = 1722365979595519569L;
}
