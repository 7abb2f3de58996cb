/*
 * A Raptor device handle of type "Raptor723_Device" under a region. createData returns the
 * matching CSRaptor723DeviceData. The no-argument form uses a null region with group and id 0.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor723DeviceData;

public class Raptor723DeviceHandle extends RaptorDeviceHandle
{

    public Raptor723DeviceHandle()
    {
        this(null, 0, 0);
    }

    public Raptor723DeviceHandle(RegionHandle rh, int group, int Raptor723DeviceId)
    {
        super("Raptor723_Device", group, Raptor723DeviceId, rh);
    }

    public Raptor723DeviceHandle(Raptor723DeviceHandle h)
    {
        super(h);
    }
    
    public CSDeviceData createData()
    {
        // Each call returns a new data object made from this handle, typed as the CSDeviceData
        // base.
        return new CSRaptor723DeviceData(this);
    }
    
    public Object clone()
    {
        return new Raptor723DeviceHandle(this);
    }
    
    static final long serialVersionUID = 5045051790917833996L;
    
    /**
     * Assigns the parent field exactly as RaptorDeviceHandle does.
     */
    public void setParentHandle(RegionHandle rh)
    {
        parent = rh;
    }    

}
