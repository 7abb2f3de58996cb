/*
 * Tree node for one statement of an IP filter, identified by spec and statement indexes. The
 * parent's data handle must be an IpFilterSpecHandle, and it becomes the parent of the statement's
 * data, so the spec's data is created first. updateAttrs then copies both indexes onto that data.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.handles.IpFilterStmtHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class IpFilterStmtNode extends TreeNode
{
	public static final String NODE_NAME = "IpFilterStmtNode";
	
	public int specIndex;
	/**
	 * IpFilterSpecNode.addChild reads this value as the table key when it runs. Changing it
	 * afterwards leaves the node stored under its old key, where getIpFilterStmt will not find it
	 * by the new value.
	 */
	public int stmtIndex;
	
	protected IpFilterStmtNode(){}
	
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
    	IpFilterSpecHandle parentHandle = (IpFilterSpecHandle) parent.data.getHandle();
    	IpFilterStmtHandle entityHandle = new IpFilterStmtHandle();
    	entityHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
    	entityHandle.setParentHandle( parentHandle );
    	data = new CSIpFilterStmtData( entityHandle );
    	data.createAllAttributes();
    	return data;
    }
    
    public void updateAttrs()
    {
    	((CSIpFilterStmtData) data).setSpecIndex( specIndex );
    	((CSIpFilterStmtData) data).setStmtIndex( stmtIndex );
    }   	
}
