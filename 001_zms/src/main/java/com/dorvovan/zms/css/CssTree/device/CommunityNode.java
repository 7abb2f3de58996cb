/*
 * Tree node for a community name entry under a device. createData builds a handle from the parent
 * device's group id and handle and creates all attributes; updateAttrs then puts the node's name
 * into that data. The name starts as null and is passed on as it stands.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.CommunityNameHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class CommunityNode extends TreeNode
{

    protected CommunityNode()
    {
        // Stays null until assigned, and updateAttrs forwards null unchanged if nothing was set.
        name = null;
    }

    public String getNodeName()
    {
        return "CommunityNode";
    }

    /**
     * Declared final, so subclasses cannot alter how the action visits this node.
     */
    public final void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // The parent's data must exist and hold a DeviceHandle before this runs.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        CommunityNameHandle handle = new CommunityNameHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSCommunityNameData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Must follow createData; with no data the call fails on null.
     */
    public final void updateAttrs()
    {
        ((CSCommunityNameData)data).setCommunityName(name);
    }

    public static final String NODE_NAME = "CommunityNode";
    public String name;
}
