package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.McastControlListHandle;
import com.dorvovan.zms.common.handles.McastControlListsHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
 * MulticastControlList node in the CS Node Tree.
 * 
 */
public final class McastControlListNode extends TreeNode {

	public static final String NODE_NAME = "McastControlListNode";
	
	/**
	 * These nodes are only created using the builder, thus making the
	 * construtor protected
	 */
	protected McastControlListNode() {

	} // end protected constructor

	public String getNodeName() {
		return McastControlListNode.NODE_NAME;
	}

	/**
	 * Executes the appropriate action on this node.
	 * 
	 * @param action
	 *            the action to execute
	 * 
	 * @throws CSSException in case of problems
	 */
	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * Create the CS Data for this node.
	 */
	public final CSEntityData createData() {
		// The parent must be a McastControlListsNode whose data already exists, or this cast and
		// lookup fail.
		McastControlListsHandle listsHandle = (McastControlListsHandle) parent.data.getHandle();
		McastControlListHandle handle = new McastControlListHandle();
		handle.setGroupId(listsHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(listsHandle);
		data = new CSMcastControlListData(handle);
		data.createAllAttributes();
		return data;
	}
	
	/**
	 * Update the values of the CS Data attributes using the Node attribute
	 * values.
	 */
	public final void updateAttrs() {
		// The control id always comes from the parent lists node, so changing the parent's
		// controlId changes every child entry on the next update.
		CSMcastControlListData entry = (CSMcastControlListData) data;
		entry.setControlId(((McastControlListsNode)parent).controlId);
		entry.setPrecedence(precedence);
	}

	/**
	 * Also the key under which McastControlListsNode stores this node, so set it before addChild;
	 * changing it afterwards leaves the entry under the old key.
	 */
	public int precedence = 0;
	
} // end class McastControlListNode
