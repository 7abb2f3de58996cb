/*
 * Builds the ISDN signalling voice endpoint data object as a child of the voice connection handle
 * held by the parent node. The connection's current group id is copied into the new handle, so the
 * parent's data must be created before this node's createData runs.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceIsdnSigEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;

public final class IsdnSigVoiceEptNode extends SubVoiceEptNode
{
	public static final String NODE_NAME = "IsdnSigVoiceEptNode";

	protected IsdnSigVoiceEptNode()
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
	    SubVoiceIsdnSigEndPointHandle handle = new SubVoiceIsdnSigEndPointHandle();	
	
		handle.setGroupId(connHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(connHandle);	
						
		// Attributes are created before the object is placed in data, so callers never get an
		// object without them.
		CSSubVoiceIsdnSigEndPointData ept = new CSSubVoiceIsdnSigEndPointData(handle);
		ept.createAllAttributes();
		data = ept;

		return data;
	}
}
