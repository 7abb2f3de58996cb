/*
 * Tree node for one DSCP-to-CoS entry under a device, identified by dscpIndex. createData derives
 * the handle's group id and parent from the parent device's data and creates all attributes;
 * updateAttrs then writes dscpIndex into that data, so the two run in that order.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Dscp2CosHandle;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class Dscp2CosNode extends TreeNode
{
    protected Dscp2CosNode()
    {
    }

    public String getNodeName()
    {
        return "Dscp2CosNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        // A leaf node, so the action is applied to this node alone.
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // Fails unless the parent device node's data was created first.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        Dscp2CosHandle handle = new Dscp2CosHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSDscp2CosData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Relies on data from createData; otherwise the cast yields null and the setter throws.
     */
    public final void updateAttrs()
    {
        ((CSDscp2CosData)data).setDscpIndex(dscpIndex);
    }

    public static final String NODE_NAME = "Dscp2CosNode";
    /**
     * Defaults to 0 when never assigned.
     */
    public int dscpIndex;
}
