/*
 * Device node for a single-slot device that is built with a POTS card already attached. The
 * slot-count constructor, used by create, adds that card marked with the MODIFY request type; the
 * no-arg constructor adds no card. createData makes a root handle with fixed ids, and execution is
 * left to DeviceNode.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ADeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.ZedgePotsCardNode;

import java.util.Hashtable;

public class H2aZedgeNode extends DeviceNode
{
    protected H2aZedgeNode()
    {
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

    protected H2aZedgeNode(int numSlots)
    {
        super(numSlots);

        // the device always carries a POTS card that is added on creation
        CardNode card = new ZedgePotsCardNode(6);
        card.attrs = new Hashtable();
        card.action = ZMSRequestTypes.MODIFY;
        // Attached during construction, so every node made through create already carries this
        // card; the no-arg constructor skips it.
        addChild(card);

    }

    public DeviceNode create()
    {
        // Goes through the slot-count constructor, so the returned node includes the POTS card.
        return new H2aZedgeNode(NUM_SLOTS);
    }

    public final CSEntityData createData()
    {
        ZEdgeH2ADeviceHandle devHandle = new ZEdgeH2ADeviceHandle();
        // Both ids are fixed at 1; this device node has no parent handle to inherit them from.
        devHandle.setDeviceId(1);
        devHandle.setGroupId(1);
        data = new CSZEdgeH2ADeviceData(devHandle);
        return data;
    }

    public static final String NAME = "H2AZedg2DeviceNode";
    public static final int NUM_SLOTS = 1;
}
