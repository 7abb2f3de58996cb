/*
 * Holds a VDSL alarm profile entry and turns it into a data object under the VDSL physical handle
 * of its parent node. createData sets the data field that updateAttrs later casts, so the two must
 * run in that order. Of the node's numeric fields, only ifIndex is written into the data object.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.VdslAlarmProfileHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVdslAlarmProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VdslAlarmProfileNode extends TreeNode
{
	public static final String NODE_NAME = "VdslAlarmProfileNode";

	public int lgId = 0;
	public int shelf = 0;
	public int slot = 0;
	public int port = 0;
	public int subPort = 0;
	
	public int ifIndex = 0;
	
	protected VdslAlarmProfileNode()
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
	    // The parent node's data must already be built, and its handle must be a
	    // VdslPhysicalHandle, or the cast fails.
	    VdslPhysicalHandle phyHandle = (VdslPhysicalHandle) (parent.data.getHandle());

	    VdslAlarmProfileHandle handle = new VdslAlarmProfileHandle();
	
		// The new profile shares the parent's current group id. A physical handle in group 7 gives
		// a profile in group 7.
		handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(phyHandle);	
						
	    data = new CSVdslAlarmProfileData(handle);
	    data.createAllAttributes();
		
	    return data;	
	}
	
	public void updateAttrs()
	{
		CSVdslAlarmProfileData profile = (CSVdslAlarmProfileData) data;
		
		profile.setIfIndex(ifIndex);		
		
	}
	

}
