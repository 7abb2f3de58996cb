/*
 * Represents one IP address entry of an access list. It takes its group id and parent handle from
 * the enclosing list's data, and copies the list's index and its own address into its data.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class AccessListEntryNode extends TreeNode
{
    public static final String NODE_NAME = "AccessListEntryNode";

    /**
     * Also the key under which the parent list stores this entry, so it must be set before the
     * entry is added.
     */
    public String ipAddr="";
    

    protected AccessListEntryNode()
    {
    }

    public String getNodeName()
    {
        return (NODE_NAME);
    }

    public void execute(NodeAction action) throws CSSException
    {
    	action.execute(this);
    }

    public final CSEntityData createData()
    {
		// Needs the parent set and the parent's data already created with an AccessListHandle.
		AccessListHandle ah = (AccessListHandle) parent.data.getHandle();
		AccessListEntryHandle handle = new AccessListEntryHandle();
		handle.setGroupId(ah.getGroupId().getCurrentValue());
		handle.setParentHandle(ah);
    	data = new CSAccessListEntryData(handle);
    	data.createAllAttributes();
    	return (data);
    }
    
    public final void updateAttrs() {
    	CSAccessListEntryData entry = (CSAccessListEntryData) data;
    	// Assumes the parent is an AccessListNode and copies that list's current index.
    	entry.setAccessListIndex(((AccessListNode)parent).index);
    	entry.setAccessListIPAddress(ipAddr);
    }
}
