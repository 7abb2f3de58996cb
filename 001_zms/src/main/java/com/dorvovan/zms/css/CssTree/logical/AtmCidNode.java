package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Represents an ATMCidEntry ("CID" = "connection identifier").
 */
public final class AtmCidNode extends LogicalNode
{
	/** Name of this node */
	public final static String NODE_NAME = "AtmCidNode";
	
	/** VCI for this CID */
	public int vci;
	/** VPI for this CID */
	public int vpi = 0;
	/** CID's index */
	public int cid;	
	
	/** Creates a new instance of AtmCidNode */
	public AtmCidNode()
	{
		// vpi is already 0 from its initializer. cid must lie in 0..255 before the node is added,
		// because the parent uses it as an array index.
		vci = 0;
		cid = 0;		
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
		// The parent must be an Aal2PvcNode whose data is already built; otherwise the cast or the
		// data access fails.
		Aal2VclAtmEndPointHandle atmPvcHandle = (Aal2VclAtmEndPointHandle)parent.data.getHandle();
		ATMCidHandle handle = new ATMCidHandle();
		handle.setGroupId(atmPvcHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmPvcHandle);		
		data = new CSATMCidData(handle);
		
		return data;
	}	
	
	/**
	 * Updates this node's {@link CSATMCidData} with the values of this node.
	 */
	public final void updateAttrs()
	{
		CSATMCidData atmCid = (CSATMCidData)data;
		atmCid.setLogicalIfIndex(ifIndex);
		atmCid.setVci(vci);
		atmCid.setVpi(vpi);
		atmCid.setLineGroupId(lgId);
		atmCid.setIndex(cid);
		// The grandparent's data must be a CSATMLogicalData, since the line group key is read from
		// it.
		atmCid.setLineGroupKey(((CSATMLogicalData)parent.parent.data).getLineGroupKey().getCurrentValue());
	}
}
