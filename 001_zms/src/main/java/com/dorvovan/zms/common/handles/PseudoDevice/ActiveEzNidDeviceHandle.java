/*
 * Pseudo-device handle for the type string "ActiveEzNid_Device". createData wraps the handle in a
 * CSActiveEzNidDeviceData, and clone goes through the copy constructor, so the copy keeps this
 * subclass.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSActiveEzNidDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

public class ActiveEzNidDeviceHandle extends PseudoDeviceHandle
{
    public ActiveEzNidDeviceHandle()
    { 
        // Null address, community string and parent, with port 0; with no parent the group comes
        // out 0.
        this(null, 0, null, null);
    }
    
    public ActiveEzNidDeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
    {
        super("ActiveEzNid_Device", ipAddr, patPortId, communityString, parentH);
    }
    
    public ActiveEzNidDeviceHandle(ActiveEzNidDeviceHandle handle)
    {
        super(handle);
    }

    @Override
	public CSPseudoDeviceData createData()
    {
        return new CSActiveEzNidDeviceData(this);
    }
    
    @Override
	public Object clone()
    {
        return new ActiveEzNidDeviceHandle(this);
    }
}
