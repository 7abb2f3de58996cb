/*
 * Tree node for one DNS resolver host, identified by index and an IP address string, placed under
 * an IP routing domain. execute passes this node to the visitor. createData builds the host's data
 * entity from the parent routing domain's handle, so the parent's data must exist first.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpDnsResolverHostHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpDnsResolverHostNode extends TreeNode
{
	public static final String NODE_NAME = "IpDnsResolverHostNode";

	public String ipAddr;
	public int index;

	protected IpDnsResolverHostNode()
	{
	}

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
		// This cast requires the parent node's data to belong to a routing domain; any other
		// parent type throws ClassCastException.
		IpRoutingDomainHandle parentHandle = (IpRoutingDomainHandle)parent.data.getHandle();
		IpDnsResolverHostHandle entityHandle = new IpDnsResolverHostHandle();
		entityHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
		entityHandle.setParentHandle( parentHandle );
		data = new CSIpDnsResolverHostData( entityHandle );
		data.createAllAttributes();
		return data;
	}

	public void updateAttrs()
	{
		// Nothing to update.
	}
}
