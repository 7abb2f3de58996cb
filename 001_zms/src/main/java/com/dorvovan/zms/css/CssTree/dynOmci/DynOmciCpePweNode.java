/*
 * Represents one CPE pseudowire entry, identified by pweIndex, as a tree node that feeds a
 * CSDynOmciCpePweData record. createData attaches a new handle under the parent node's entity
 * handle and copies its current group id. updateAttrs, called after createData, stores pweIndex in
 * the record held in data.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpePweHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpePweNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpePweNode";
	public int pweIndex;

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * The key is the decimal index alone, so pweIndex 12 gives "12".
	 */
	public String getHashKey() {
		return Integer.toString(pweIndex);
	}
    
	public final CSEntityData createData() {
		// The parent node's data must already exist, because its handle becomes the parent of the
		// new entity handle.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpePweHandle handle = new DynOmciCpePweHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSDynOmciCpePweData cpePweData = new CSDynOmciCpePweData(handle);
		cpePweData.createAllAttributes();
		data = cpePweData;
		return data;
	}
	
	/**
	 * The cast fails if data holds some other entity type, and the setter call throws if data is
	 * still null.
	 */
	public void updateAttrs() {
		CSDynOmciCpePweData cpePweData = (CSDynOmciCpePweData) data;
		cpePweData.setPweIndex(pweIndex);
	}

}
