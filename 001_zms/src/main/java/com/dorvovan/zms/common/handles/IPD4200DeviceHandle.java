/*
 * Identifies an IPD4200 device under a region by subtype, group and id, and creates the matching
 * CSIPD4200DeviceData for it. The no-argument form uses subtype "IPD4200_Device", group 0, id 0
 * and no parent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIPD4200DeviceData;

public class IPD4200DeviceHandle extends FmOnlyDeviceHandle
{
    static final long serialVersionUID = -2010540417375806161L;

    public IPD4200DeviceHandle()
    {
        this("IPD4200_Device", null, 0, 0);
    }

    public IPD4200DeviceHandle(String deviceSubType, RegionHandle parentHandle, int group, int id)
    {
        super (deviceSubType, parentHandle, group, id);
    }

    public IPD4200DeviceHandle(IPD4200DeviceHandle handle)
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
        return new IPD4200DeviceHandle(this);
    }

    public CSDeviceData createData()
    {
        return new CSIPD4200DeviceData(this);
    }
}
