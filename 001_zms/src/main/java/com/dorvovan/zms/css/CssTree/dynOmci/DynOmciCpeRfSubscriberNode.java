/*
 * Represents one RF subscriber port on an ONU as a tree node that feeds a
 * CSDynOmciCpeRfSubscriberData record. createData links a new handle to the parent node's entity
 * handle, copies its group id and creates the record's attributes. updateAttrs later fills in the
 * ONU ifIndex and port number through the shared data field.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeRfSubscriberHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.IfNode;

public final class DynOmciCpeRfSubscriberNode extends IfNode {

	public static final String NODE_NAME = "DynOmciCpeRfSubscriberNode";
	public int onuIfIndex;
	public int portNumber;

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * The dot-joined key of ONU ifIndex and port makes onuIfIndex 5 with portNumber 3 into "5.3".
	 */
	public String getHashKey() {
		StringBuffer key = new StringBuffer();
		key.append(onuIfIndex).append(".");
		key.append(portNumber);
		
		return key.toString();
	}
    
	public final CSEntityData createData() {
		// The parent and its data must be set before this call, or dereferencing them throws a
		// NullPointerException.
		EntityHandle onuHandle = parent.data.getEntityHandle();
		DynOmciCpeRfSubscriberHandle handle = new DynOmciCpeRfSubscriberHandle();
		handle.setGroupId(onuHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(onuHandle);
		CSDynOmciCpeRfSubscriberData rfSubscriber = new CSDynOmciCpeRfSubscriberData(handle);
		rfSubscriber.createAllAttributes();
		data = rfSubscriber;
		return data;
	}
	
	/**
	 * Must run after createData, since it casts the data field that createData assigns.
	 */
	public void updateAttrs() {
		CSDynOmciCpeRfSubscriberData rfSubscriber = (CSDynOmciCpeRfSubscriberData) data;
		rfSubscriber.setIfIndex(onuIfIndex);
		rfSubscriber.setPortNumber(portNumber);
	}

}
