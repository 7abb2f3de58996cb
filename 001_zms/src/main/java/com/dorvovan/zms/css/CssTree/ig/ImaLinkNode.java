/*
 * Represents one link of an IMA group and builds its back-end data under the group's handle. The
 * parent must be an ImaGroupNode whose own parent holds card data, since createData and
 * updateAttrs both read the card instance key from two levels up.
 */
package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaLinkHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class ImaLinkNode extends TreeNode {

	public static final String NODE_NAME = "ImaLinkNode";

	public int linkIndex = 0;

	public int groupIndex = 0;

	protected ImaLinkNode() {
		// Starts with an empty attribute table because links made by ImaGroupNode.createImaLink
		// come from no parsed record.
		attrs = new Hashtable();
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public CSEntityData createData() {
		ImaGroupHandle gHandle = (ImaGroupHandle) parent.data.getHandle();
		ImaLinkHandle handle = new ImaLinkHandle();
		handle.setGroupId(gHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(gHandle);
		CSImaLinkData link = new CSImaLinkData(handle);
		link.createAllAttributes();
		// The same three values set here are set again by updateAttrs, so a new data object
		// already carries them.
		link.setCardInstanceKey(parent.parent.data.getInstanceKey().
								getCurrentValue());
		link.setGroupIndex(groupIndex);
		link.setIfIndex(linkIndex);
		data = link;
		return data;
	}

	public void updateAttrs() {
		CSImaLinkData link = (CSImaLinkData) data;
		link.setCardInstanceKey(parent.parent.data.getInstanceKey().
								getCurrentValue());
		link.setGroupIndex(groupIndex);
		link.setIfIndex(linkIndex);
	}
}
