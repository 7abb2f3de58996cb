/*
 * Builds the ISDN voice endpoint data object under the parent node's voice connection handle. It
 * copies the connection's group id and links the new handle to the connection, so it depends on
 * the parent having built its data first.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceIsdnEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;

public final class IsdnVoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "IsdnVoiceEptNode";

	protected IsdnVoiceEptNode()
	{
		super();
	}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}

	public CSEntityData createData()
	{
	    // The parent's handle must be a SubVoiceConnHandle, or the cast fails.
	    SubVoiceConnHandle connHandle = (SubVoiceConnHandle) (parent.data.getHandle());
	    SubVoiceIsdnEndPointHandle handle = new SubVoiceIsdnEndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		CSSubVoiceIsdnEndPointData ept = new CSSubVoiceIsdnEndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
