/*
 * Tree node for an address-to-media mapping entry, identified by interface index and IP address.
 * Its data entity is attached one level above the parent's IP logical handle. execute does
 * nothing, so visitors passed to it never receive this node.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.IpNetToMediaHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpNetToMediaNode extends TreeNode
{
	public static final String NODE_NAME = "IpNetToMediaNode";
	
	public int ifIndex;
	public String ipAddr;
	
	protected IpNetToMediaNode(){}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute( NodeAction oper ) throws CSSException
	{
	}

    public final CSEntityData createData()
    {
    	IpLogicalHandle parentHandle = (IpLogicalHandle) parent.data.getHandle();
    	IpNetToMediaHandle entityHandle = new IpNetToMediaHandle();
    	// Both the group id and the parent come from the logical handle's own parent. The entity
    	// therefore skips the interface level that the parent node represents.
    	entityHandle.setGroupId( parentHandle.getParentHandle().getGroupId().getCurrentValue() );
    	entityHandle.setParentHandle( parentHandle.getParentHandle() );
    	data = new CSIpNetToMediaData( entityHandle );
    	data.createAllAttributes();
    	return data;
    }
    
    public void updateAttrs()
    {
    	// NO normal attributes for this entity
    }    
}
