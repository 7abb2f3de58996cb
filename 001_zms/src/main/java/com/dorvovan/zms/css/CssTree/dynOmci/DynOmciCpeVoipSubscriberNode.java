/*
 * Builds a back-end data object for a VoIP subscriber on an ONU interface port, keyed by interface
 * and port. createData derives the handle from the parent's data and stores the result in data,
 * which updateAttrs then casts and fills with onuIfIndex and portNumber.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;

public final class DynOmciCpeVoipSubscriberNode extends IfNode {

	public static final String NODE_NAME = "DynOmciCpeVoipSubscriberNode";
	public int onuIfIndex;
	public int portNumber;
	
	public String getNodeName() {
		return DynOmciCpeVoipSubscriberNode.NODE_NAME;
	}
	
	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public String getHashKey() {
		// The key is "onuIfIndex.portNumber", e.g. 1001 and 2 give "1001.2"; the dot keeps pairs
		// such as 1,12 ("1.12") and 11,2 ("11.2") apart.
		StringBuffer s = new StringBuffer();
			
		s.append(onuIfIndex);
		s.append(".");
		s.append(portNumber);
			
		return(s.toString());
	}
	
	public final CSEntityData createData() {
		
		EntityHandle onuHandle = parent.data.getEntityHandle();
		DynOmciCpeVoipSubscriberHandle handle = new DynOmciCpeVoipSubscriberHandle();
		
		handle.setGroupId(onuHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(onuHandle);
		
		CSDynOmciCpeVoipSubscriberData voipSubscriber = new CSDynOmciCpeVoipSubscriberData(handle);
		voipSubscriber.createAllAttributes();

		data = voipSubscriber;
		
		return(data);
	}
	

	public void updateAttrs() {

		// Assumes data holds a CSDynOmciCpeVoipSubscriberData, as left by createData.
		CSDynOmciCpeVoipSubscriberData voipSubscriber = (CSDynOmciCpeVoipSubscriberData) data;

		voipSubscriber.setIfIndex(onuIfIndex);
		voipSubscriber.setPortNumber(portNumber);
	}
}
