/*
 * Tree node for the bulk statistics configuration of a device. It has no key fields of its own:
 * createData takes the group id and parent handle from the parent device's data and creates all
 * attributes, and updateAttrs has nothing to copy.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.BulkStatsConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class BulkStatsConfigNode extends TreeNode
{
    protected BulkStatsConfigNode()
    {
    }

    public String getNodeName()
    {
        return "BulkStatsConfigNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        // No child nodes, so the action visits only this node.
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // The parent device's data must already exist, or this dereference fails.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        BulkStatsConfigHandle handle = new BulkStatsConfigHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSBulkStatsConfigData(handle);
        data.createAllAttributes();
        return data;
    }

    /**
     * Intentionally empty: no field of this node feeds the data.
     */
    public final void updateAttrs()
    {
    }

    public static final String NODE_NAME = "BulkStatsConfigNode";
}
