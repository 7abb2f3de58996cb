/*
 * Device-level node with 21 slots whose traversal and children are handled by DeviceNode. create
 * yields a fresh instance sized by NUM_SLOTS, and createData builds a root handle with fixed
 * device and group ids and creates no attributes.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Malc23Node extends DeviceNode
{
    protected Malc23Node()
    {
    }

    protected Malc23Node(int numSlots)
    {
        super(numSlots);
    }

    public DeviceNode create()
    {
        // Returns a separate node each call, sized by NUM_SLOTS.
        return new Malc23Node(NUM_SLOTS);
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
        MALC23DeviceHandle devHandle = new MALC23DeviceHandle();
        // Device and group id are both set to 1, as there is no parent to copy from.
        devHandle.setDeviceId(1);
        devHandle.setGroupId(1);
        data = new CSMALC23DeviceData(devHandle);
        return data;
    }

    public static final String NAME = "Malc23DeviceNode";
    public static final int NUM_SLOTS = 21;
}
