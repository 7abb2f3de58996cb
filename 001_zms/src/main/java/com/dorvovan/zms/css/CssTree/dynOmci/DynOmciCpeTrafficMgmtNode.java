/*
 * Represents one CPE traffic management entry, keyed by ctmIndex, as a tree node that feeds a
 * CSDynOmciCpeTrafficMgmtData record. createData links a new handle to the parent node's entity
 * handle, stores the record in data and creates its attributes. updateAttrs then writes the index
 * into that record. The class is not final, but its execute, createData and updateAttrs methods
 * are.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeTrafficMgmtHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/***
 * DynOmciCpeTrafficMgmtNode
 * <p>
 * Description: 
 * Node class for CPE TRAFFIC MGMT table
 * 
 */
public class DynOmciCpeTrafficMgmtNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpeTrafficMgmtNode";
	public int ctmIndex;

	public String getNodeName() {
		return NODE_NAME;
	}

	public final void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}
    
	public final CSEntityData createData() {
		// A NullPointerException follows here if the parent or its data is missing.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpeTrafficMgmtHandle handle = new DynOmciCpeTrafficMgmtHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSDynOmciCpeTrafficMgmtData(handle);
		data.createAllAttributes();
		return data;
	}
	
	/**
	 * Must follow createData, since the cast reads the record that createData placed in data.
	 */
	public final void updateAttrs() {
		CSDynOmciCpeTrafficMgmtData ctmData = (CSDynOmciCpeTrafficMgmtData) data;
		ctmData.setCtmIndex(ctmIndex);
	}

	/**
	 * The decimal index alone is the key, so ctmIndex 2 gives "2".
	 */
	public String getHashKey() {
		return Integer.toString(ctmIndex);
	}


}
