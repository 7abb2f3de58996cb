/*
 * Pseudo-device handle for the type string "EtherXtend3200_Device" on the
 * ZnidNextGenPseudoDeviceHandle base. createData binds a CSEtherXtend3200DeviceData to this
 * handle, and clone copies through the copy constructor, so the copy keeps this subclass.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSEtherXtend3200DeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

public class EtherXtend3200DeviceHandle extends ZnidNextGenPseudoDeviceHandle
{
    public EtherXtend3200DeviceHandle()
    { 
        // Defaults to a null address, community string and parent, with port 0.
        this(null, 0, null, null);
    }
    
    public EtherXtend3200DeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
    {
        super("EtherXtend3200_Device", ipAddr, patPortId, communityString, parentH);
    }
    
    public EtherXtend3200DeviceHandle(EtherXtend3200DeviceHandle handle)
    {
        super(handle);
    }

    @Override
	public CSPseudoDeviceData createData()
    {
        return new CSEtherXtend3200DeviceData(this);
    }
    
    @Override
	public Object clone()
    {
        return new EtherXtend3200DeviceHandle(this);
    }
}
