/*
 * Tree node for an IP filter specification that owns its filter statement nodes in a table keyed
 * by statement index. addChild links a statement back to this spec and stores it. execute visits
 * the spec before handing the whole statement table to the visitor, so a spec is processed ahead
 * of its statements. createData parents the spec's data under the device handle held by the parent
 * node.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class IpFilterSpecNode extends TreeNode
{
	public static final String NODE_NAME = "IpFilterSpecNode";
	
	/**
	 * Keys are Integer statement indexes. Adding a second statement with the same index replaces
	 * the first.
	 */
	public Hashtable stmts = new Hashtable();
	
	public int specIndex;
	
	protected IpFilterSpecNode(){}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute( NodeAction oper ) throws CSSException
	{
		oper.execute( this );
		oper.execute( stmts );
	}
	
    public void addChild( IpFilterStmtNode node )
    {
        node.setParent( this );
        stmts.put( new Integer( node.stmtIndex ), node );
    }
	
    public IpFilterStmtNode getIpFilterStmt( int stmtIndex )
    {
        return (IpFilterStmtNode) stmts.get( new Integer( stmtIndex ) );
    }
    
    public final CSEntityData createData()
    {
    	DeviceHandle parentHandle = (DeviceHandle) parent.data.getHandle();
    	IpFilterSpecHandle entityHandle = new IpFilterSpecHandle();
    	entityHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
    	entityHandle.setParentHandle( parentHandle );
    	data = new CSIpFilterSpecData( entityHandle );
    	data.createAllAttributes();
    	return data;
    }
    
    public void updateAttrs()
    {
    	((CSIpFilterSpecData) data).setSpecIndex( specIndex );
    }
}
