/*
 * A Raptor device handle of type "Raptor719_Device" under a region. createData returns the
 * matching CSRaptor719DeviceData. The no-argument form uses a null region with group and id 0.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor719DeviceData;

public class Raptor719DeviceHandle extends RaptorDeviceHandle
{

    public Raptor719DeviceHandle()
    {
        this(null, 0, 0);
    }

    public Raptor719DeviceHandle(RegionHandle rh, int group, int Raptor719DeviceId)
    {
        super("Raptor719_Device", group, Raptor719DeviceId, rh);
    }

    public Raptor719DeviceHandle(Raptor719DeviceHandle h)
    {
        super(h);
    }
    
    public CSDeviceData createData()
    {
        // Builds a new data object from this handle on each call and returns it as CSDeviceData.
        return new CSRaptor719DeviceData(this);
    }
    
    public Object clone()
    {
        return new Raptor719DeviceHandle(this);
    }
    
    static final long serialVersionUID = 5045051790917833996L;
    
    /**
     * Changes only the parent reference. The group and device id keep their values.
     */
    public void setParentHandle(RegionHandle rh)
    {
        parent = rh;
    }    

}
