/*
 * Builds the EBS voice endpoint data object under the voice connection held by the parent node's
 * data. The connection's group id is copied across, and attributes are created before the object
 * is stored and returned.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceEbsEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;

public final class EbsVoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "EbsVoiceEptNode";

	protected EbsVoiceEptNode()
	{
		super();
	}
	
	public String getNodeName()
	{
		return NODE_NAME;
	}

	public CSEntityData createData()
	{
	    // The parent's data must exist, and its handle must be a SubVoiceConnHandle, or this line
	    // throws.
	    SubVoiceConnHandle connHandle = (SubVoiceConnHandle) (parent.data.getHandle());
	    SubVoiceEbsEndPointHandle handle = new SubVoiceEbsEndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		CSSubVoiceEbsEndPointData ept = new CSSubVoiceEbsEndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
