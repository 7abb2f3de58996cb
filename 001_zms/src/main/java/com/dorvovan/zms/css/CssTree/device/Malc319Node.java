/*
 * Device-level node with 10 slots; DeviceNode supplies child handling and execution. create
 * returns a new instance sized by NUM_SLOTS, and createData makes a root handle with fixed device
 * and group ids and creates no attributes.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.MALC319DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC319DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Malc319Node extends DeviceNode
{
    protected Malc319Node()
    {
    }

    protected Malc319Node(int numSlots)
    {
        super(numSlots);
    }

    public DeviceNode create()
    {
        // Produces a fresh node with NUM_SLOTS slots rather than returning this one.
        return new Malc319Node(NUM_SLOTS);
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
        MALC319DeviceHandle devHandle = new MALC319DeviceHandle();
        // Both ids are fixed at 1 because this root node reads no parent handle.
        devHandle.setDeviceId(1);
        devHandle.setGroupId(1);
        data = new CSMALC319DeviceData(devHandle);
        return data;
    }

    public static final String NAME = "Malc319DeviceNode";
    public static final int NUM_SLOTS = 10;
}
