package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.VplAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Represents an ATM VPL end point.
 */
public class AtmVplNode extends LogicalNode
{
	/** Maximum VPI value */
	public final static int MAX_VPI = 4096;
	
	/** Name of this node */
	public final static String NODE_NAME = "AtmVplNode";
	
	/** This node's VPI */
	public int vpi = 0;
	/** ID of the cross connect this VPL is part of */
	public int connId = 0;
	
	protected AtmVplNode()
	{
		super();
	}
	
	public final static Integer getHashKey(int vpi)
	{
		// Matches the key AtmNode uses for its vpls table, a boxed vpi.
		return new Integer(vpi);
	}
	
	/**
	 * Updates this node's {@link CSVplAtmEndPointData} with the values of this node.
	 */	
	public final void updateAttrs()
	{
		// data must be the CSVplAtmEndPointData from createData, so createData has to run first.
		CSVplAtmEndPointData vpl = (CSVplAtmEndPointData)data;
		vpl.setLogicalIfIndex(ifIndex);
		vpl.setVpi(vpi);
		vpl.setLineGroupId(lgId);
		// A connId of 0 stays the default when the VPL is in no cross connect.
		vpl.setCrossConnId(connId);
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
		// The parent must be an AtmNode whose data exists; the new handle is grouped under the ATM
		// logical's group.
		ATMLogicalHandle atmHandle = (ATMLogicalHandle)parent.data.getHandle();
		VplAtmEndPointHandle handle = new VplAtmEndPointHandle();
		handle.setGroupId(atmHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmHandle);		
		data = new CSVplAtmEndPointData(handle);
		
		return data;
	}	
	
}
