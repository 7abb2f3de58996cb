package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.McastControlListsHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

/**
 * MulticastControlLists node in the CS Node Tree.
 * 
 */
public final class McastControlListsNode extends TreeNode {

	/**
	 * Child McastControlListNodes keyed by Integer precedence; adding two children with the same
	 * precedence keeps only the later one.
	 */
	public Hashtable entries = new Hashtable();
	
	public static final String NODE_NAME = "McastControlListsNode";
	
	/**
	 * These nodes are only created using the builder, thus making the
	 * construtor protected
	 */
	protected McastControlListsNode() {

	} // end protected constructor

	/**
	 * Reads precedence at insert time, so the child must have its final precedence before being
	 * added.
	 */
	public void addChild(McastControlListNode mcastControlListNode) {
		mcastControlListNode.setParent(this);
		entries.put(
				new Integer(mcastControlListNode.precedence), 
				mcastControlListNode);
	}
	
	/**
	 * Returns null when no child has that precedence.
	 */
	public McastControlListNode getMcastControlListNode(int precedence) {
		return (McastControlListNode) entries.get(new Integer(precedence));
	}
	
	public String getNodeName() {
		return McastControlListsNode.NODE_NAME;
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
		// The parent is acted on before its children, so its data exists when the children build
		// theirs from it.
		action.execute(this);
		// execute all our child nodes
		action.execute(entries);
	}

	/**
	 * Create the CS Data object for this node.
	 */
	public final CSEntityData createData() {
		DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		McastControlListsHandle handle = new McastControlListsHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSMcastControlListsData(handle);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Update the values of the CS Data attributes using the Node attribute
	 * values.
	 */
	public final void updateAttrs() {
		CSMcastControlListsData mLists = (CSMcastControlListsData) data;
		mLists.setControlId(controlId);
	}

	/**
	 * Copied into this node's data and into every child entry's data.
	 */
	public int controlId = 0;
	
} // end class McastControlListsNode
