/*
 * Tree node for a DNS resolver configuration entry identified by index, whose data entity hangs
 * off the device rather than directly off the parent node. execute hands this node to the visitor.
 * createData needs the parent's data to exist first.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpDnsResolverConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpDnsResolverConfigNode extends TreeNode
{
	public static final String NODE_NAME = "IpDnsResolverConfigNode";

	public int index;

	protected IpDnsResolverConfigNode()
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
		// The device is the one above the parent routing domain node's data.
		DeviceHandle devHandle = (DeviceHandle)parent.data.getEntityHandle().getHandle("Device");
		IpDnsResolverConfigHandle declHandle = new IpDnsResolverConfigHandle();
		// Both the group id and the parent come from the device handle found above. The new entity
		// therefore sits under the device, not under the parent node's own handle.
		declHandle.setGroupId( devHandle.getGroupId().getCurrentValue() );
		declHandle.setParentHandle( devHandle );
		data = new CSIpDnsResolverConfigData( declHandle );
		data.createAllAttributes();
		return data;
	}

	public void updateAttrs()
	{
		// Nothing to update
	}
}
