/*
 * Tree node for a DHCP client resource entry, identified by shelf and slot, that builds its data
 * entity under the parent card's handle. The visitor passed to execute is called back with this
 * node. createData reads the parent node's handle, so the parent's data must be built first.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IpDhcpClientResourceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientResourceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpDhcpClientResourceNode extends TreeNode
{
	public static final String NODE_NAME = "IpDhcpClientResourceNode";
	
	public int shelf;
	public int slot;
	
	protected IpDhcpClientResourceNode(){}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute( NodeAction oper ) throws CSSException
	{
		oper.execute( this );
	}
	
    public final CSEntityData createData()
    {
    	// The parent's data must hold a CardHandle; any other handle type makes this cast throw
    	// ClassCastException.
    	CardHandle parentHandle = (CardHandle) parent.data.getHandle();
    	IpDhcpClientResourceHandle entityHandle = new IpDhcpClientResourceHandle();
    	entityHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
    	entityHandle.setParentHandle( parentHandle );
    	data = new CSIpDhcpClientResourceData( entityHandle );
    	data.createAllAttributes();
    	return data;
    }
    
    /**
     * Neither shelf nor slot is copied onto the data here, so the entity keeps whatever
     * createAllAttributes gave it.
     */
    public void updateAttrs()
    {
    	// No normal attributes for this entity
    }    
}
