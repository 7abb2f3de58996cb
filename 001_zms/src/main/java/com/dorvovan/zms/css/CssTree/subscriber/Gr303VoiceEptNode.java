/*
 * Builds the GR-303 voice endpoint data object under the voice connection held by the parent
 * node's data. The new handle inherits that connection's group id, so createData only works once
 * the parent has built its data.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceGr303EndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;

public final class Gr303VoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "Gr303VoiceEptNode";

	protected Gr303VoiceEptNode()
	{
		super();
	}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}

	public CSEntityData createData()
	{
	    // The cast throws ClassCastException if the parent's handle is not a SubVoiceConnHandle.
	    SubVoiceConnHandle connHandle = (SubVoiceConnHandle) (parent.data.getHandle());
	    SubVoiceGr303EndPointHandle handle = new SubVoiceGr303EndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		CSSubVoiceGr303EndPointData ept = new CSSubVoiceGr303EndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
