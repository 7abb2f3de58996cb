package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.Aal2ElcpHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Represents an aal2ElcpEndPoint.
 */
public final class Aal2ElcpNode extends LogicalNode
{
	/** Name of this node */
	public final static String NODE_NAME = "Aal2ElcpNode";
	
	/** VCI for this ELCP */
	public int vci;
	/** VPI for this ELCP */
	public int vpi = 0;
	/** port id for this ELCP */
	public int portId;
	/** port type for this ELCP */
	public int portType;
	
	/** Creates a new instance of Aal2ElcpNode */
	public Aal2ElcpNode()
	{
		vci = 0;
		portId = 0;
		portType = 0;		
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
		// The parent must already have its data built and must be an Aal2PvcNode, since its handle
		// is cast to Aal2VclAtmEndPointHandle; call this only after the parent's createData.
		Aal2VclAtmEndPointHandle atmPvcHandle = (Aal2VclAtmEndPointHandle)parent.data.getHandle();
		Aal2ElcpHandle handle = new Aal2ElcpHandle();
		handle.setGroupId(atmPvcHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmPvcHandle);		
		// Unlike the PVC nodes, this does not call createAllAttributes; updateAttrs sets the
		// values.
		data = new CSAal2ElcpData(handle);
		
		return data;
	}
	
	/**
	 * Updates this node's {@link CSAal2ElcpData} with the values of this node.
	 */
	public final void updateAttrs()
	{
		CSAal2ElcpData aal2Elcp = (CSAal2ElcpData)data;
		aal2Elcp.setLogicalIfIndex(ifIndex);
		aal2Elcp.setVci(vci);
		aal2Elcp.setVpi(vpi);
		aal2Elcp.setLineGroupId(lgId);
		aal2Elcp.setPortId(portId);
		aal2Elcp.setPortType(portType);
		// Reaches two levels up to the AtmNode, so the grandparent's data must be a
		// CSATMLogicalData by the time attributes are updated.
		aal2Elcp.setLineGroupKey(((CSATMLogicalData)parent.parent.data).getLineGroupKey().getCurrentValue());
	}
}
