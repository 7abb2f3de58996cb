/*
 * Device-level node with a single slot, built on DeviceNode for its children and execution. create
 * gives a fresh node sized by NUM_SLOTS, and createData builds a root handle with fixed device and
 * group ids using the handle and data classes from the xps packages, creating no attributes.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.xps.MalcRaptorXPDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcRaptorXPDeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class MalcRaptorXPNode extends DeviceNode
{
    protected MalcRaptorXPNode()
    {
    }
    
    protected MalcRaptorXPNode(int numSlots)
    {
        super(numSlots);
    }
    
    public DeviceNode create()
    {
        // Each call makes a new one-slot node instead of reusing this instance.
        return new MalcRaptorXPNode(NUM_SLOTS);
    }
    
    public String getNodeName()
    {
        return NAME;
    }
    
    public void execute(NodeAction action)
        throws CSSException
    {
        super.execute(action);
    }
    
    public final CSEntityData createData()
    {
        MalcRaptorXPDeviceHandle devHandle = new MalcRaptorXPDeviceHandle();
        // Device and group id are both fixed at 1, as no parent handle is available to inherit
        // them from.
        devHandle.setDeviceId(1);
        devHandle.setGroupId(1);
        data = new CSMalcRaptorXPDeviceData(devHandle);
        return data;
    }
    
    public static final String NAME = "MalcRaptorXPDeviceNode";
    public static final int NUM_SLOTS = 1;
}
