/*
 * Creates the AAL2 voice endpoint data object under the voice connection that the parent node's
 * data holds. The connection's current group id is copied into the new handle, so the parent's
 * data must be built before createData is called.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceAal2EndPointHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;

public final class Aal2VoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "Aal2VoiceEptNode";

	protected Aal2VoiceEptNode()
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
	    SubVoiceAal2EndPointHandle handle = new SubVoiceAal2EndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		// Attributes are created on the local object before it is stored in data, so data is only
		// ever replaced with a populated object.
		CSSubVoiceAal2EndPointData ept = new CSSubVoiceAal2EndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
