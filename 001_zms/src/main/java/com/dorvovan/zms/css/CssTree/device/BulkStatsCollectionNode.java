/*
 * Tree node for one bulk statistics collection under a device, with no children. createData builds
 * a handle that shares the device's group id and names the device handle as its parent, then
 * creates the data with all its attributes. updateAttrs copies collectionId into that data, so it
 * must run after createData has set data.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.BulkStatsCollectionHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkStatsCollectionData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class BulkStatsCollectionNode extends TreeNode
{
    protected BulkStatsCollectionNode()
    {
    }

    public String getNodeName()
    {
        return "BulkStatsCollectionNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        action.execute(this);
    }

    public final CSEntityData createData()
    {
        // Requires the parent device node's data to be created first, since its handle supplies
        // group id and parent.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        BulkStatsCollectionHandle handle = new BulkStatsCollectionHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSBulkStatsCollectionData(handle);
        data.createAllAttributes();
        return data;
    }

    public final void updateAttrs()
    {
        CSBulkStatsCollectionData entry = (CSBulkStatsCollectionData)data;
        // With data still null the cast gives null and this call throws NullPointerException.
        entry.setCollectionId(collectionId);
    }

    public static final String NODE_NAME = "BulkStatsCollectionNode";
    /**
     * Left at 0 unless assigned before updateAttrs.
     */
    public int collectionId;
}
