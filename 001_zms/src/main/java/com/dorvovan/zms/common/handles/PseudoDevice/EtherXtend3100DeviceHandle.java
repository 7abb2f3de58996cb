/*
 * Pseudo-device handle that passes the type string "EtherXtend3100_Device" up to its parent class,
 * along with its address, port, community string and parent. A copy made by clone carries the same
 * state through the copy constructor and still builds a CSEtherXtend3100DeviceData from
 * createData.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSEtherXtend3100DeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

/**
 * EtherXtend3100 pseudo device on the DorvovanLinux base; createData and clone must stay tied to this
 * class.
 */
public class EtherXtend3100DeviceHandle extends DorvovanLinuxPseudoDeviceHandle
{
    public EtherXtend3100DeviceHandle()
    { 
        // Defaults to a null address, community string and parent, with port 0.
        this(null, 0, null, null);
    }
    
    public EtherXtend3100DeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
    {
        super("EtherXtend3100_Device", ipAddr, patPortId, communityString, parentH);
    }
    
    public EtherXtend3100DeviceHandle(EtherXtend3100DeviceHandle handle)
    {
        super(handle);
    }

    @Override
	public CSPseudoDeviceData createData()
    {
        return new CSEtherXtend3100DeviceData(this);
    }
    
    @Override
	public Object clone()
    {
        return new EtherXtend3100DeviceHandle(this);
    }
}
