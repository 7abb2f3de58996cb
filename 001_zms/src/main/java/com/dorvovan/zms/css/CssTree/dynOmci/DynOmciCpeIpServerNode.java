/*
 * Represents one CPE IP server entry, identified only by serverIndex, as a tree node that feeds a
 * CSDynOmciCpeIpServerData record. createData creates the record under the parent node's entity
 * handle, with that handle's current group id. updateAttrs afterwards stores the index in the
 * record.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeIpServerHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpeIpServerNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpeIpServerNode";
	public int serverIndex;

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * The key is just the decimal index, so serverIndex 4 gives "4". Two sibling nodes with the
	 * same index collide.
	 */
	public String getHashKey() {
		return Integer.toString(serverIndex);
	}
    
	public final CSEntityData createData() {
		// Throws a NullPointerException if the parent or its data has not been set.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpeIpServerHandle handle = new DynOmciCpeIpServerHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSDynOmciCpeIpServerData cpeIpServer = new CSDynOmciCpeIpServerData(handle);
		cpeIpServer.createAllAttributes();
		data = cpeIpServer;
		return data;
	}
	
	/**
	 * Needs createData to have run, because it casts and writes to the data field.
	 */
	public void updateAttrs() {
		CSDynOmciCpeIpServerData cpeIpServer = (CSDynOmciCpeIpServerData) data;
		cpeIpServer.setServerIndex(serverIndex);
	}

}
