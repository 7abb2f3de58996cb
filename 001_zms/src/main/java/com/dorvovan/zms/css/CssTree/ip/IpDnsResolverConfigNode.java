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
		// This reads the parent from the node's current data, not from the parent node, so data
		// must already be set before this call or it throws NullPointerException.
		DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getParentHandle();
		IpDnsResolverConfigHandle declHandle = new IpDnsResolverConfigHandle();
		// The group id is copied from the device so the resolver config is grouped with its
		// device.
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
