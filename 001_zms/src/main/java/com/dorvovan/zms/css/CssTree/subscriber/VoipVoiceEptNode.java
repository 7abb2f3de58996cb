/*
 * Supplies createData for the Voip endpoint kind: a new Voip endpoint handle takes the parent
 * connection's group id and parent link, and the data built around it gets all attributes created
 * and is stored as this node's data.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceVoipEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;

public final class VoipVoiceEptNode extends SubVoiceEptNode {
	
    public static final String NODE_NAME = "VoipVoiceEptNode";
	
    /**
     * Creates a new <code>VoipVoiceEptNode</code> instance.
     *
     */
    protected VoipVoiceEptNode() {
        //DO NOTHING
    }
	
    public String getNodeName() {
        return (NODE_NAME);
    }
	
    public CSEntityData createData() {
        SubVoiceConnHandle connHandle =
            ((SubVoiceConnHandle)parent.data.getHandle());
        SubVoiceVoipEndPointHandle handle = new SubVoiceVoipEndPointHandle();
        handle.setGroupId(connHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(connHandle);
        
        CSSubVoiceVoipEndPointData ept =
			new CSSubVoiceVoipEndPointData(handle);
        ept.createAllAttributes();
        data = ept;
        return (data);
    }
}
