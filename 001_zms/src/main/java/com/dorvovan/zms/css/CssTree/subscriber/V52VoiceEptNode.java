/*
 * Supplies createData for one endpoint kind under a voice connection: it creates a V52 endpoint
 * handle carrying the connection's group id, links it under the connection handle and wraps it in
 * fresh data with all attributes created.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceV52EndPointHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;

public final class V52VoiceEptNode extends SubVoiceEptNode {
	
    public static final String NODE_NAME = "V52VoiceEptNode";
	
    /**
     * Creates a new <code>V52VoiceEptNode</code> instance.
     *
     */
    protected V52VoiceEptNode() {
        // DO NOTHING
    }
	
    public String getNodeName() {
        return (NODE_NAME);
    }
	
    public CSEntityData createData() {
        SubVoiceConnHandle connHandle =
            ((SubVoiceConnHandle)parent.data.getHandle());
        SubVoiceV52EndPointHandle handle = new SubVoiceV52EndPointHandle();
        handle.setGroupId(connHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(connHandle);
        
        CSSubVoiceV52EndPointData ept =
			new CSSubVoiceV52EndPointData(handle);
        ept.createAllAttributes();
        data = ept;
        return (data);
    }
}
