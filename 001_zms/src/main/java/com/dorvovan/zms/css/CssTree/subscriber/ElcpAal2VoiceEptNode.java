/*
 * Builds the ELCP AAL2 voice endpoint data object under the parent node's voice connection. The
 * parent's data must already exist, because the handle copies the connection's current group id
 * and links to the connection as its parent.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceElcpAal2EndPtHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;

public final class ElcpAal2VoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "ElcpAal2VoiceEptNode";

	protected ElcpAal2VoiceEptNode()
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
	    SubVoiceElcpAal2EndPtHandle handle = new SubVoiceElcpAal2EndPtHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		// The object is populated while still local and is only then assigned to data and
		// returned.
		CSSubVoiceElcpAal2EndPtData ept = new CSSubVoiceElcpAal2EndPtData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
