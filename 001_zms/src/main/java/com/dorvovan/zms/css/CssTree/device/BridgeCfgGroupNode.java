/*
 * Models a bridge configuration group as a tree node that holds its member entries, keyed by
 * member index, and builds the group's data object under the owning device. addChild links each
 * entry back to this node before storing it, so a later entry with the same member index replaces
 * the earlier one in the table. createData needs the parent device's data to exist already,
 * because it takes the group id and parent handle from it; updateAttrs then writes groupIndex into
 * that data.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class BridgeCfgGroupNode extends TreeNode
{
    protected BridgeCfgGroupNode()
    {
        entries = new Hashtable();
        groupIndex = 0;
    }

    public void addChild(BridgeCfgNode entry)
    {
        entry.setParent(this);
        // The key is the memberIndex at the moment of insertion; changing an entry's memberIndex
        // afterwards leaves it stored under the old key.
        entries.put(new Integer(entry.memberIndex), entry);
    }

    public BridgeCfgNode getBridgeCfgNode(int index)
    {
        // Returns null when no entry was added under that index.
        return (BridgeCfgNode)entries.get(new Integer(index));
    }

    public String getNodeName()
    {
        return "BridgeCfgGroupNode";
    }

    public void execute(NodeAction action)
        throws CSSException
    {
        // The action visits this node first and then the whole table of entries in one call.
        action.execute(this);
        action.execute(entries);
    }

    public final CSEntityData createData()
    {
        // The parent's data must already be created and carry a DeviceHandle, or this line fails
        // with a null or cast error.
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        BridgeCfgGroupHandle handle = new BridgeCfgGroupHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSBridgeCfgGroupData(handle);
        data.createAllAttributes();
        return data;
    }

    public final void updateAttrs()
    {
        CSBridgeCfgGroupData cfgGroup = (CSBridgeCfgGroupData)data;
        cfgGroup.setGroupIndex(groupIndex);
    }

    public static final String NODE_NAME = "BridgeCfgGroupNode";
    public int groupIndex;
    public Hashtable entries;
}
