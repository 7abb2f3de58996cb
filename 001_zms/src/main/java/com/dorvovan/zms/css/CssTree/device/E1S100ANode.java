/*
 * Device-level node with two slots, whose child handling and execution come from DeviceNode.
 * create lets any instance build a fresh node sized by NUM_SLOTS. createData makes a root handle
 * with fixed ids instead of reading a parent, and does not call createAllAttributes as the child
 * nodes do.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.S100AE1DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSS100AE1DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class E1S100ANode extends DeviceNode
{
    protected E1S100ANode()
    {
    }

    protected E1S100ANode(int numSlots)
    {
        super(numSlots);
    }

    /**
     * Returns a new node each call rather than this instance, always with NUM_SLOTS slots.
     */
    public DeviceNode create()
    {
        return new E1S100ANode(NUM_SLOTS);
    }

    public String getNodeName()
    {
        return "E1S100ANode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        super.execute(action);
    }

    public final CSEntityData createData()
    {
        // Device and group ids are both fixed at 1, since there is no parent handle to copy them
        // from.
        S100AE1DeviceHandle devHandle = new S100AE1DeviceHandle();
        devHandle.setDeviceId(1);
        devHandle.setGroupId(1);
        data = new CSS100AE1DeviceData(devHandle);
        return data;
    }

    public static final String NODE_NAME = "E1S100ANode";
    public static final int NUM_SLOTS = 2;
}
