/*
 * A Raptor device handle of type "Raptor50_Device" under a region. createData returns a
 * CSRaptor50DeviceData built from the handle. Default construction uses a null region with group
 * and id 0.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRaptor50DeviceData;

public class Raptor50DeviceHandle extends RaptorDeviceHandle
{

    public Raptor50DeviceHandle()
    {
        this(null, 0, 0);
    }
    
    public Raptor50DeviceHandle(RegionHandle rh, int group, int Raptor50DeviceId)
    {
        super("Raptor50_Device", group, Raptor50DeviceId, rh);
    }
    
    public Raptor50DeviceHandle(Raptor50DeviceHandle h)
    {
        super(h);
    }
    
    public CSDeviceData createData()
    {
        // A new data object is made on each call, constructed from this handle.
        return new CSRaptor50DeviceData(this);
    }
    
    public Object clone()
    {
        return new Raptor50DeviceHandle(this);
    }
    
    /**
     * Assigns the inherited parent in the same way as the abstract base class.
     */
    public void setParentHandle(RegionHandle rh)
    {
        parent = rh;
    }    

}
