/*
 * A Raptor device handle of type "Raptor100_Device" under a region. createData ties this handle to
 * its matching CSRaptor100DeviceData. The no-argument form uses a null region with group and id 0.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor100DeviceData;

public class Raptor100DeviceHandle extends RaptorDeviceHandle
{

    public Raptor100DeviceHandle()
    {
        this(null, 0, 0);
    }

    public Raptor100DeviceHandle(RegionHandle rh, int group, int Raptor100DeviceId)
    {
        super("Raptor100_Device", group, Raptor100DeviceId, rh);
    }
    
    public Raptor100DeviceHandle(Raptor100DeviceHandle h)
    {
        super(h);
    }

    public CSDeviceData createData()
    {
        // Returns a new data object built from this handle, so a caller holding a CSDeviceData
        // gets the subtype for this device type.
        return new CSRaptor100DeviceData(this);
    }
    
    public Object clone()
    {
        return new Raptor100DeviceHandle(this);
    }
    
    static final long serialVersionUID = 5045051790917833996L;
    
    /**
     * Does the same parent assignment as RaptorDeviceHandle.setParentHandle.
     */
    public void setParentHandle(RegionHandle rh)
    {
        parent = rh;
    }    


}
