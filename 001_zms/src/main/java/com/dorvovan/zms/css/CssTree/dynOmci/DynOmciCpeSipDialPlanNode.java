/*
 * Represents one SIP dial plan entry, keyed by server index and dial plan index, as a tree node
 * that feeds a CSDynOmciCpeSipDialPlanData record. createData assigns the new record to data
 * before creating its attributes. updateAttrs then casts that field and writes both indexes into
 * it. execute, createData and updateAttrs are final, while the class itself and getHashKey can
 * still be extended or overridden.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeSipDialPlanHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeSipDialPlanData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/***
 * DynOmciCpeSipDialPlanNode
 * <p>
 * Description: 
 * Node class for CPE SIP Dial Plan table
 * 
 */
public class DynOmciCpeSipDialPlanNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpeSipDialPlanNode";
	public int serverIndex;
	public int dialPlanIndex;

	public String getNodeName() {
		return NODE_NAME;
	}

	public final void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}
    
	public final CSEntityData createData() {
		// The parent node must hold data, because its entity handle becomes the new handle's
		// parent and supplies the current group id.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpeSipDialPlanHandle handle = new DynOmciCpeSipDialPlanHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSDynOmciCpeSipDialPlanData(handle);
		data.createAllAttributes();
		return data;
	}
	
	public final void updateAttrs() {
		// The cast requires createData to have run first.
		CSDynOmciCpeSipDialPlanData sipData = (CSDynOmciCpeSipDialPlanData) data;
		sipData.setServerIndex(serverIndex);
		sipData.setDialPlanIndex(dialPlanIndex);
	}

	/**
	 * Joins the two indexes with a slash, not a dot: serverIndex 1 and dialPlanIndex 4 give "1/4".
	 */
	public String getHashKey() {
		return new StringBuffer().append(serverIndex).append("/").append(dialPlanIndex).toString();
	}

}
