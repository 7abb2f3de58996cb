/*
 * Holds a VDSL configuration profile entry and builds its data object under the VDSL physical
 * handle owned by its parent node. updateAttrs casts the data field that createData assigns, so
 * createData must come first. Of the node's numeric fields, only ifIndex reaches the data object.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.VdslConfigProfileHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVdslConfigProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VdslProfileNode extends TreeNode
{
	public static final String NODE_NAME = "VdslProfileNode";

	public int lgId = 0;
	public int shelf = 0;
	public int slot = 0;
	public int port = 0;
	public int subPort = 0;
	
	public int ifIndex = 0;
	
	protected VdslProfileNode()
	{
		super();
	}

	public String getNodeName()
	{
		return NODE_NAME;
	}
	
	public void execute(NodeAction action) throws CSSException
	{
	}

	public CSEntityData createData()
	{
	    // The parent's data must exist, and its handle must be a VdslPhysicalHandle, or this line
	    // throws.
	    VdslPhysicalHandle phyHandle = (VdslPhysicalHandle) (parent.data.getHandle());

	    VdslConfigProfileHandle handle = new VdslConfigProfileHandle();
	
		handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(phyHandle);	
						
	    data = new CSVdslConfigProfileData(handle);
	    data.createAllAttributes();
		
	    return data;	
	}
	
	public void updateAttrs()
	{
		CSVdslConfigProfileData profile = (CSVdslConfigProfileData) data;
		
		// If ifIndex was never set, the profile receives the field's initial value of 0.
		profile.setIfIndex(ifIndex);		
		
	}
	

}
