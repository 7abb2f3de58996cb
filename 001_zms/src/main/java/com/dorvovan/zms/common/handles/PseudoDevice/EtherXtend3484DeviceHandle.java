/*
 * Pseudo-device handle for the type string "EtherXtend3484_Device" on the SlmsPseudoDeviceHandle
 * base. createData binds a CSEtherXtend3484DeviceData to this handle, and clone copies through the
 * copy constructor, so the copy keeps this subclass.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSEtherXtend3484DeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

public class EtherXtend3484DeviceHandle extends SlmsPseudoDeviceHandle
{
    public EtherXtend3484DeviceHandle()
    { 
        // Defaults to a null address, community string and parent, with port 0.
        this(null, 0, null, null);
    }
    
    public EtherXtend3484DeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
    {
        super("EtherXtend3484_Device", ipAddr, patPortId, communityString, parentH);
    }
    
    public EtherXtend3484DeviceHandle(EtherXtend3484DeviceHandle handle)
    {
        super(handle);
    }

    @Override
	public CSPseudoDeviceData createData()
    {
        return new CSEtherXtend3484DeviceData(this);
    }
    
    @Override
	public Object clone()
    {
        return new EtherXtend3484DeviceHandle(this);
    }
}
