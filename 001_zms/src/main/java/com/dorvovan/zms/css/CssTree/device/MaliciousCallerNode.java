/*
 * Tree node for a per-device entry. createData builds its data under the parent's device handle.
 * updateAttrs then copies this node's id into that data. createData has to run first, because
 * updateAttrs casts and writes the data field that createData sets.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MaliciousCallerHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMaliciousCallerData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class MaliciousCallerNode extends TreeNode {

	public static final String NODE_NAME = "MaliciousCallerNode";
	
	protected MaliciousCallerNode() {
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public final void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public final CSEntityData createData() {
		// The parent's data must already exist and carry a DeviceHandle, or this dereference or
		// cast fails.
		DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		MaliciousCallerHandle handle = new MaliciousCallerHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSMaliciousCallerData(handle);
		data.createAllAttributes();
		return data;
	}
	
	public final void updateAttrs() {
		((CSMaliciousCallerData) data).setId(id);
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * Defaults to 1 until setId changes it; updateAttrs copies it into the data.
	 */
	private int id = 1;
}
