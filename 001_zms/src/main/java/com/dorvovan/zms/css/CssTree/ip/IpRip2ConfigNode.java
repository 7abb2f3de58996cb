/*
 * Tree node for a per-address RIP2 configuration within an IP routing domain. getHashKey builds a
 * string key from the domain index and address, and its static form lets callers compute the same
 * key without a node. createData builds the data under the parent routing domain's handle.
 * updateAttrs then writes the address and domain index onto that data, so createData must run
 * first.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpRip2ConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpRip2ConfigNode extends TreeNode
{
	public static final String NODE_NAME = "IpRip2ConfigNode";
	
	public int rdIndex;
	public String ipAddr;
	
	protected IpRip2ConfigNode(){}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute( NodeAction oper ) throws CSSException
	{
		oper.execute( this );
	}
	
	public String getHashKey()
	{
		return getHashKey( rdIndex, ipAddr );
	}
	
	public static String getHashKey( int rdIndex, String ipAddr )
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append( rdIndex ).append( "." ).append( ipAddr );
		
		return buf.toString();
	}
	
    public final CSEntityData createData()
    {
    	CSIpRoutingDomainData rd = (CSIpRoutingDomainData) parent.data;
		IpRoutingDomainHandle parentHandle = (IpRoutingDomainHandle) rd.getHandle();
		IpRip2ConfigHandle entityHandle = new IpRip2ConfigHandle();
		entityHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
		entityHandle.setParentHandle( parentHandle );
		CSIpRip2ConfigData rip = new CSIpRip2ConfigData( entityHandle );
		rip.createAllAttributes();
		data = rip;
		return data;
    }
    
    public void updateAttrs()
    {
    	CSIpRip2ConfigData cs = (CSIpRip2ConfigData) data;
    	cs.setAddress( ipAddr );
    	cs.setRdIndex( rdIndex );
    }    
}
