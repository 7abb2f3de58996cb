/*
 * Builds the POTS voice endpoint data object under the voice connection held by the parent node's
 * data. The handle inherits the connection's current group id, so the parent's data must be
 * created before createData is called on this node.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoicePotsEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;

public final class PotsVoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "PotsVoiceEptNode";

	protected PotsVoiceEptNode()
	{
		super();
	}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}

	public CSEntityData createData()
	{
	    SubVoiceConnHandle connHandle = (SubVoiceConnHandle) (parent.data.getHandle());
	    SubVoicePotsEndPointHandle handle = new SubVoicePotsEndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		// The object is filled with its attributes before it becomes this node's data.
		CSSubVoicePotsEndPointData ept = new CSSubVoicePotsEndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
