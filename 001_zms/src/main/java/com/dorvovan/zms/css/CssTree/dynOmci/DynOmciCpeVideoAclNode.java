/*
 * Represents one entry of a CPE video access list, identified by its ACL index and ACE index, as a
 * tree node that feeds a CSDynOmciCpeVideoAclData record. createData builds the record under the
 * parent node's entity handle. updateAttrs copies both indexes into the record afterwards, and
 * execute hands the node to a NodeAction.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVideoAclHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoAclData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpeVideoAclNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpeVideoAclNode";
	public int aclIndex;
	public int aceIndex;
	
	public DynOmciCpeVideoAclNode() {
		super();
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}


	/**
	 * Joins the ACL and ACE indexes with a slash: aclIndex 3 and aceIndex 10 give "3/10".
	 */
	public String getHashKey() {
		return new StringBuffer().append(aclIndex).
			append("/").
			append(aceIndex).toString();
	}


	public final CSEntityData createData() {
		// The parent's entity handle is the new handle's parent, and the new handle takes that
		// handle's current group id.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpeVideoAclHandle handle = new DynOmciCpeVideoAclHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSDynOmciCpeVideoAclData cpeVideoAclData = new CSDynOmciCpeVideoAclData(handle);
		cpeVideoAclData.createAllAttributes();
		data = cpeVideoAclData;
		return data;
	}
	
	/**
	 * Relies on createData having stored a CSDynOmciCpeVideoAclData in data.
	 */
	public void updateAttrs() {
		CSDynOmciCpeVideoAclData cpeVideoAcl = (CSDynOmciCpeVideoAclData) data;
		cpeVideoAcl.setAclIndex(aclIndex);
		cpeVideoAcl.setAceIndex(aceIndex);
	}

}
