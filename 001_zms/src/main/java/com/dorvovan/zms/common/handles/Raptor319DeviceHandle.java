/*
 * A Raptor device handle of type "Raptor319_Device" under a region. createData returns the
 * matching CSRaptor319DeviceData. The no-argument form uses a null region with group and id 0.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor319DeviceData;

public class Raptor319DeviceHandle extends RaptorDeviceHandle
{

    public Raptor319DeviceHandle()
    {
        this(null, 0, 0);
    }

    public Raptor319DeviceHandle(RegionHandle rh, int group, int Raptor319DeviceId)
    {
        super("Raptor319_Device", group, Raptor319DeviceId, rh);
    }

    public Raptor319DeviceHandle(Raptor319DeviceHandle h)
    {
        super(h);
    }
    
    public CSDeviceData createData()
    {
        // Each call builds a new data object from this handle, typed as CSDeviceData for callers.
        return new CSRaptor319DeviceData(this);
    }
    
    public Object clone()
    {
        return new Raptor319DeviceHandle(this);
    }
    
    static final long serialVersionUID = 5045051790917833996L;
    
    /**
     * Only the parent reference changes. The group and device id stay as they were.
     */
    public void setParentHandle(RegionHandle rh)
    {
        parent = rh;
    }    

}
