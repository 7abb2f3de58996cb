/*
 * Identifies an IPD8000 device under a region by subtype, group and id, and creates the matching
 * CSIPD8000DeviceData for it. The no-argument form uses subtype "IPD8000_Device", group 0, id 0
 * and no parent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIPD8000DeviceData;

public class IPD8000DeviceHandle extends FmOnlyDeviceHandle
{
    static final long serialVersionUID = -2010540417375806159L;

    public IPD8000DeviceHandle()
    {
        this("IPD8000_Device", null, 0, 0);
    }

    public IPD8000DeviceHandle(String deviceSubType, RegionHandle parentHandle, int group, int id)
    {
        super (deviceSubType, parentHandle, group, id);
    }

    public IPD8000DeviceHandle(IPD8000DeviceHandle handle)
    {
        super (handle);
    }

    public void setParentHandle(RegionHandle handle)
    {
        // Only replaces the parent; unlike the card handles, it does not call setLevel.
        parent = handle;
    }

    public Object clone()
    {
        return new IPD8000DeviceHandle(this);
    }

    public CSDeviceData createData()
    {
        return new CSIPD8000DeviceData(this);
    }
}
