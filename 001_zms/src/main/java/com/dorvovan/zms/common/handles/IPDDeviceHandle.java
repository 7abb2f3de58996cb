/*
 * Identifies an IPD device under a region by subtype, group and id, and creates the matching
 * CSIPDDeviceData for it. The no-argument form uses subtype "IPD_Device", group 0, id 0 and no
 * parent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIPDDeviceData;

public class IPDDeviceHandle extends FmOnlyDeviceHandle
{
    static final long serialVersionUID = -2010540417375806159L;

    public IPDDeviceHandle()
    {
        this("IPD_Device", null, 0, 0);
    }

    public IPDDeviceHandle(String deviceSubType, RegionHandle parentHandle, int group, int id)
    {
        super (deviceSubType, parentHandle, group, id);
    }

    public IPDDeviceHandle(IPDDeviceHandle handle)
    {
        super (handle);
    }

    public void setParentHandle(RegionHandle handle)
    {
        // Only replaces the parent; setLevel is not called.
        parent = handle;
    }

    public Object clone()
    {
        return new IPDDeviceHandle(this);
    }

    public CSDeviceData createData()
    {
        return new CSIPDDeviceData(this);
    }
}
