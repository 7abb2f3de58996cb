package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Represents a {@link com.dorvovan.zms.common.handles.CesConfigHandle}.
 */
public final class CesNode extends LogicalNode
{
	/** Name of this node */
	public final static String NODE_NAME = "CesNode";
	
	/** index of the atm interface we correspond to */
	public int atmIndex;
	
	/** Creates a new instance of CESNode */
	public CesNode()
	{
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
		// The cast to ATMLogicalHandle requires the parent to be an AtmNode with its data already
		// built.
		ATMLogicalHandle atmHandle = (ATMLogicalHandle)parent.data.getEntityHandle();
		CesConfigHandle handle = new CesConfigHandle();
		handle.setGroupId(atmHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(atmHandle);		
		data = new CSCesConfigData(handle);
		((CSCesConfigData)data).createAllAttributes();
		setIfAttrs();
		
		return data;
	}	
	
	/**
	 * Updates this node's {@link CSCesConfigData} with the values of this node.
	 */
	public final void updateAttrs()
	{
		setIfAttrs();
		// This is the physical below the ATM logical. The line group key and line type are read
		// only when its data is of the matching type.
		CSEntityData phyData = parent.parent.data;
		((CSCesConfigData)data).setLineGroupId(lgId);
		((CSCesConfigData)data).setAtmIndex(atmIndex);
		
		if (phyData instanceof CSPhysicalData)
		{
			((CSCesConfigData)data).setLineGroupKey(((CSPhysicalData)phyData).getLineGroupKey().getCurrentValue());
		}
		
		// A line type of 1 is used when the physical is not DS1, which selects service 2 below.
		int lineType = 1;
		
		if (phyData instanceof CSDS1PhysicalData)
		{
			lineType = ((CSDS1PhysicalData)phyData).getLineType().getCurrentValue();
		}
		
		// the service depends on the DS1 line type of the physical below the ATM logical
		if ( (lineType == 10) ||	(lineType == 9))
		{
			((CSCesConfigData)data).setService(1);
		}
		else
		{
			((CSCesConfigData)data).setService(2);
		}
	}
}
