/*
 * Tree node for the RIP2 settings that apply to a whole IP routing domain, keyed only by the
 * domain index. createData casts the parent node's data to routing domain data and parents the new
 * RIP2 entity under its handle. updateAttrs afterwards copies rdIndex onto that entity, so it
 * relies on createData having run.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpRip2GlobalHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpRip2GlobalData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpRip2GlobalNode extends TreeNode
{
	public static final String NODE_NAME = "IpRip2GlobalNode";
	public int rdIndex;
	
	protected IpRip2GlobalNode(){}
	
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
    	// A parent whose data is not CSIpRoutingDomainData makes this cast throw
    	// ClassCastException.
    	CSIpRoutingDomainData rd = (CSIpRoutingDomainData) parent.data;
		IpRoutingDomainHandle parentHandle = (IpRoutingDomainHandle) rd.getHandle();
		IpRip2GlobalHandle entityHandle = new IpRip2GlobalHandle();
		entityHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
		entityHandle.setParentHandle( parentHandle );
		CSIpRip2GlobalData rip = new CSIpRip2GlobalData( entityHandle );
		rip.createAllAttributes();
		data = rip;
		return data;
    }
    
    public void updateAttrs()
    {
    	((CSIpRip2GlobalData) data).setRdIndex( rdIndex );
    }   	
}
