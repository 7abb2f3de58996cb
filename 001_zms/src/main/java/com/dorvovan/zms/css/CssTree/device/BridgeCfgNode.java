/*
 * Represents one member of a bridge configuration group, created under a group node. createData
 * reads the group's handle, so the group's data must be created before any member's data.
 * updateAttrs takes groupIndex from the parent group and memberIndex from this node, so the parent
 * must be a BridgeCfgGroupNode.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.common.handles.BridgeCfgHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class BridgeCfgNode extends TreeNode
{
    protected BridgeCfgNode()
    {
        memberIndex = 0;
    }

    public String getNodeName()
    {
        return "BridgeCfgNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // The parent here is the group node, not the device, so its handle is cast to
        // BridgeCfgGroupHandle.
        BridgeCfgGroupHandle groupHandle = (BridgeCfgGroupHandle)parent.data.getHandle();
        BridgeCfgHandle handle = new BridgeCfgHandle();
        handle.setGroupId(groupHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(groupHandle);
        data = new CSBridgeCfgData(handle);
        data.createAllAttributes();
        return data;
    }

    public final void updateAttrs()
    {
        CSBridgeCfgData entry = (CSBridgeCfgData)data;
        // Throws ClassCastException if this node hangs under anything other than a
        // BridgeCfgGroupNode.
        entry.setGroupIndex(((BridgeCfgGroupNode)parent).groupIndex);
        entry.setMemberIndex(memberIndex);
    }

    public static final String NODE_NAME = "BridgeCfgNode";
    /**
     * Also the key under which BridgeCfgGroupNode.addChild files this node, so set it before the
     * node is added.
     */
    public int memberIndex;
}
