/*
 * Represents an access list owned by a device, with its entries keyed by IP address. execute hands
 * the list to the action before its entries. Each entry's createData reads this node's data, so
 * this node's data must be created first.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class AccessListNode extends TreeNode
{
    public static final String NODE_NAME = "AccessListNode";

    public int index=0;

    /**
     * The key is the entry's ipAddr when it is added; adding a second entry with the same address
     * replaces the first.
     */
    public Hashtable  entries = new Hashtable();

    protected AccessListNode()
    {
    }
    
    public void addChild(AccessListEntryNode node) {
        node.setParent(this);
        entries.put(node.ipAddr, node);
    }

    public AccessListEntryNode getAccessListEntryNode(String ipAddr) {
        // Returns null when no entry has that address.
        return (AccessListEntryNode)entries.get(ipAddr);
    }
    
    public String getNodeName()
    {
        return (NODE_NAME);
    }

    public void execute(NodeAction action) throws CSSException
    {
        action.execute(this);
        action.execute(entries);
    }

    public final CSEntityData createData()
    {
		// The parent must already have data whose handle is a DeviceHandle; its group id is copied
		// into the new handle.
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		AccessListHandle handle = new AccessListHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
		data = new CSAccessListData(handle);
    	data.createAllAttributes();
    	return (data);
    }
    
    public final void updateAttrs() {
    	CSAccessListData accessList = (CSAccessListData) data;
    	accessList.setAccessListIndex(index);
    }
    
}
