package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Represents an ATMVPI ("Virtual Path Identifier").
 */
public class AtmVpiNode extends LogicalNode
{
	/** Maximum VPI value */
	public final static int MAX_VPI = 4096;
	
	/** Name of this node */
	public final static String NODE_NAME = "AtmVpiNode";
	
	/** This node's VPI */
	public int vpi = 0;
	
	protected AtmVpiNode()
	{
		super();
	}
	
	public final static Integer getHashKey(int vpi)
	{
		// Gives the same key form as the vpis table in AtmNode, which also keys by a boxed vpi.
		return new Integer(vpi);
	}
	
	/**
	 * Updates this node's {@link CSAtmVpiData} with the values of this node.
	 */	
	public final void updateAttrs()
	{
		// data must be the CSAtmVpiData made by createData, so createData has to run first or the
		// cast fails.
		CSAtmVpiData atmVpi = (CSAtmVpiData)data;
		atmVpi.setLogicalIfIndex(ifIndex);
		atmVpi.setVpi(vpi);
		atmVpi.setLineGroupId(lgId);
	}	
	
	/**
	 * Returns the name of this node.
	 */
	public String getNodeName()
	{
		return NODE_NAME;
	}	
	
	/**
	 * Lets the given action be applied to this node and its children.
	 *
	 * @param action : the node action to apply to this
	 * @exception CSSException : throwed by the given {@link NodeAction}
	 */
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}	
	
	/**
	 * Creates a {@link CSEntityData} for this node's usage, its attributes initialized to the
	 * working values when the method is called in this node. If an implementation of this method
	 * decides not to create the object at this moment, it may return null.  This decision is 
	 * entirely up to the subclass.
	 *
	 * <p>The default implementation is implemented, of course, to return null.
	 */
	public CSEntityData createData()
	{
		// The parent must be an AtmNode with data already built. No attributes are created here;
		// updateAttrs fills them.
		ATMLogicalHandle atmHandle = (ATMLogicalHandle)parent.data.getHandle();
		AtmVpiHandle handle = new AtmVpiHandle();
		handle.setGroupId(atmHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmHandle);		
		data = new CSAtmVpiData(handle);
		
		return data;
	}	
}
