/*
 * Tree node for a GPON traffic profile hung under a device node: createData builds a new profile
 * handle from profileIndex and the device's group id, and updateAttrs does nothing.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class GponTrafficNode extends TreeNode {
	public static final String NODE_NAME = "GponTrafficNode";

	public int profileIndex = 0;

	protected GponTrafficNode() {
		;
	}

	public String getNodeName() { return NODE_NAME; }

	public void execute(NodeAction action) throws CSSException {
		 action.execute(this);
	}

	public CSEntityData createData() {
		// The parent's data handle must be a DeviceHandle, and profileIndex should be set before
		// this call because it becomes the handle id.
		DeviceHandle devH = (DeviceHandle) parent.data.getHandle();
		GponTrafficProfileHandle handle = new GponTrafficProfileHandle();
		handle.setHandleId(profileIndex);
		handle.setGroupId(devH.getGroupId().getCurrentValue());
		handle.setParentHandle(devH);
		data = new CSGponTrafficProfileData(handle);
		data.createAllAttributes();
		return data;
	}

    public void updateAttrs() {
        ; // NOP
    }
}
