package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PATHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
 * PAT node in the CS Node tree.
 * 
 */
public class PATNode extends TreeNode {

	public static final String NODE_NAME = "PATNode";
	
	/**
	 * PAT nodes are only created using the builder, thus making the
	 * construtor protected
	 */
	protected PATNode() {

	} // end protected PATNode constructor

	public String getNodeName() {
		return PATNode.NODE_NAME;
	}

	/**
	 * Executes the appropriate action on this node.
	 * 
	 * @param action
	 *            the action to execute
	 * 
	 * @throws CSSException in case of problems
	 */
	public final void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * Create a new CS Data object for this node.
	 */
	public final CSEntityData createData() {
		// Requires the parent device node's data to exist already; the group id and parent handle
		// are taken from it.
		DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		PATHandle handle = new PATHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSPATData(handle);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Update the values of the CS Data attributes using the Node attribute
	 * values.
	 */
	public final void updateAttrs() {
		((CSPATData) data).setPatBindIndex(index);
	}

	/**
	 * Written into the CS Data as the PAT bind index by updateAttrs; defaults to 0.
	 */
	public int index = 0;
	
	/**
	 * Example output: "index=3, " followed by the attrs value, so one line identifies the node.
	 */
	public String toString() {
		return new StringBuffer()
			.append("index=").append(index)
			.append(", ").append(attrs)
			.toString();
	}
	
} // end class PATNode
