/*
 * Device node for a one-slot chassis. create returns a new node sized by NUM_SLOTS, and createData
 * builds device data with device and group id both 1; execute and updateAttrs come unchanged from
 * DeviceNode.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.Raptor50DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRaptor50DeviceData;

public class Raptor50Node extends DeviceNode
{
    public static final String NAME="Raptor50DeviceNode";
    protected Raptor50Node(){}
    protected Raptor50Node(int slots)
    {
        super(slots);
    }
    public DeviceNode create()
    {
        return new Raptor50Node(NUM_SLOTS);
    }
    public String getNodeName()
    {
        return NAME;
    }
    public static final int NUM_SLOTS=1;

    public final CSEntityData createData() 
    {
        Raptor50DeviceHandle handle=new Raptor50DeviceHandle();
        handle.setDeviceId(1);
        handle.setGroupId(1);
        data=new CSRaptor50DeviceData(handle);
        return data;            
    }       
}
