/*
 * Pseudo-device handle that passes the type string "EtherXtend3000_Device" up to its parent class,
 * along with its address, port, community string and parent. createData binds a new
 * CSEtherXtend3000DeviceData to this handle, and clone uses the copy constructor, so the copy
 * keeps this subclass.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSEtherXtend3000DeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

/**
 * EtherXtend3000 pseudo device; shares the DorvovanLinux base with the 3100, and its display type is
 * "EtherXtend3000".
 */
public class EtherXtend3000DeviceHandle extends DorvovanLinuxPseudoDeviceHandle
{
    public EtherXtend3000DeviceHandle()
    { 
        // Defaults to a null address, community string and parent, with port 0.
        this(null, 0, null, null);
    }
    
    public EtherXtend3000DeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
    {
        super("EtherXtend3000_Device", ipAddr, patPortId, communityString, parentH);
    }
    
    public EtherXtend3000DeviceHandle(EtherXtend3000DeviceHandle handle)
    {
        super(handle);
    }

    @Override
	public CSPseudoDeviceData createData()
    {
        return new CSEtherXtend3000DeviceData(this);
    }
    
    @Override
	public Object clone()
    {
        return new EtherXtend3000DeviceHandle(this);
    }
}
