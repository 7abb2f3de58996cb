/*
 * Creates the DS1 voice endpoint data object beneath the parent node's voice connection handle.
 * The new handle reuses that connection's current group id and records the connection as its
 * parent, so the parent must have its data built first.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceDsOneEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;

public final class DsOneVoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "DsOneVoiceEptNode";

	protected DsOneVoiceEptNode()
	{
		super();
	}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}

	public CSEntityData createData()
	{
	    // The cast fails unless the parent's handle is a SubVoiceConnHandle.
	    SubVoiceConnHandle connHandle = (SubVoiceConnHandle) (parent.data.getHandle());
	    SubVoiceDsOneEndPointHandle handle = new SubVoiceDsOneEndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		CSSubVoiceDsOneEndPointData ept = new CSSubVoiceDsOneEndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
