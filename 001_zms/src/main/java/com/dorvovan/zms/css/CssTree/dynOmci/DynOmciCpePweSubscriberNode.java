/*
 * Represents one pseudowire subscriber port on an ONU as a tree node that feeds a
 * CSDynOmciCpePweSubscriberData record. createData builds the record under the parent node's
 * entity handle. updateAttrs then writes the ONU ifIndex and port number into that record, so the
 * two must be called in that order.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;

public final class DynOmciCpePweSubscriberNode extends IfNode {

	public static final String NODE_NAME = "DynOmciCpePweSubscriberNode";
	public int onuIfIndex;
	public int portNumber;

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * The key is the ONU ifIndex and port number joined by a dot: 9 and 1 give "9.1". This is the
	 * same layout as the Ethernet and RF subscriber keys.
	 */
	public String getHashKey() {
		StringBuffer key = new StringBuffer();
		key.append(onuIfIndex).append(".");
		key.append(portNumber);
		
		return key.toString();
	}
    
	public final CSEntityData createData() {
		// The parent entity's handle is used as the ONU handle, and its current group id is copied
		// to the new handle.
		EntityHandle onuHandle = parent.data.getEntityHandle();
		DynOmciCpePweSubscriberHandle handle = new DynOmciCpePweSubscriberHandle();
		handle.setGroupId(onuHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(onuHandle);
		CSDynOmciCpePweSubscriberData pweSubscriber = new CSDynOmciCpePweSubscriberData(handle);
		pweSubscriber.createAllAttributes();
		data = pweSubscriber;
		return data;
	}
	
	/**
	 * A NullPointerException follows if createData has not yet assigned data.
	 */
	public void updateAttrs() {
		CSDynOmciCpePweSubscriberData pweSubscriber = (CSDynOmciCpePweSubscriberData) data;
		pweSubscriber.setIfIndex(onuIfIndex);
		pweSubscriber.setPortNumber(portNumber);
	}

}
