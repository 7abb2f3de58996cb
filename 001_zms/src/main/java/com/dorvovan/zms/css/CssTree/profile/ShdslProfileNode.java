/*
 * Builds the data object for an SHDSL configuration profile that hangs under the DSL physical
 * entry of its parent node, and hands itself to node actions. createData must run only after the
 * parent node's data exists, because the new handle takes both its group and its parent from that
 * data.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.handles.ShdslConfigProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSShdslConfigProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class ShdslProfileNode extends DSLProfileNode
{
	public static final String NODE_NAME = "ShdslProfileNode";
	
	protected ShdslProfileNode()
	{
		super();
	}

	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	/**
	 * The argument's static type is this class, so Java picks the action's overload for it at
	 * compile time.
	 */
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}

	public CSEntityData createData()
	{
	    // The cast throws ClassCastException if the parent's handle is not a DSLPhysicalHandle.
	    DSLPhysicalHandle phyHandle = (DSLPhysicalHandle) (parent.data.getHandle());

		ShdslConfigProfileHandle handle = new ShdslConfigProfileHandle();
	
		handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(phyHandle);	
						
	    data = new CSShdslConfigProfileData(handle);
	    data.createAllAttributes();
		
	    return data;	
	}
}
