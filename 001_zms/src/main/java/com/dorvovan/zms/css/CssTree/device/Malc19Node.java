/*
 * Device-level node with 21 slots; slot and child handling and execution come from DeviceNode.
 * create returns a new node sized by NUM_SLOTS, and createData builds a root handle with fixed
 * device and group ids without creating attributes.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.MALC19DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC19DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Malc19Node extends DeviceNode
{
    protected Malc19Node()
    {
    }

    protected Malc19Node(int numSlots)
    {
        super(numSlots);
    }

    public DeviceNode create()
    {
        // Always a new instance with NUM_SLOTS slots, whatever this instance holds.
        return new Malc19Node(NUM_SLOTS);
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
        MALC19DeviceHandle devHandle = new MALC19DeviceHandle();
        // Fixed ids of 1 for both device and group; no parent handle exists to supply them.
        devHandle.setDeviceId(1);
        devHandle.setGroupId(1);
        data = new CSMALC19DeviceData(devHandle);
        return data;
    }

    public static final String NAME = "Malc19DeviceNode";
    public static final int NUM_SLOTS = 21;
}
