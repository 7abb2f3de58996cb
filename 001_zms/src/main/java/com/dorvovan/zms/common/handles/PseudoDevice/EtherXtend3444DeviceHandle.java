/*
 * Pseudo-device handle for the type string "EtherXtend3444_Device" on the SlmsPseudoDeviceHandle
 * base. createData binds a CSEtherXtend3444DeviceData to this handle, and clone copies through the
 * copy constructor, so the copy keeps this subclass.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSEtherXtend3444DeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

public class EtherXtend3444DeviceHandle extends SlmsPseudoDeviceHandle
{
    public EtherXtend3444DeviceHandle()
    { 
        // Defaults to a null address, community string and parent, with port 0.
        this(null, 0, null, null);
    }
    
    public EtherXtend3444DeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
    {
        super("EtherXtend3444_Device", ipAddr, patPortId, communityString, parentH);
    }
    
    public EtherXtend3444DeviceHandle(EtherXtend3444DeviceHandle handle)
    {
        super(handle);
    }

    @Override
	public CSPseudoDeviceData createData()
    {
        return new CSEtherXtend3444DeviceData(this);
    }
    
    @Override
	public Object clone()
    {
        return new EtherXtend3444DeviceHandle(this);
    }
}
