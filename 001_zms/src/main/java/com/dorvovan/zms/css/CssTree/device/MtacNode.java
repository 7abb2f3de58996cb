package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
 * MTAC node in the CS Node tree.
 * 
 */
public class MtacNode extends TreeNode {

	public static final String NODE_NAME = "MtacNode";
	
	/**
	 * MTAC nodes are only created using the builder, thus making the
	 * construtor protected
	 */
	protected MtacNode() {

	} // end protected MtacNode constructor

	public String getNodeName() {
		return MtacNode.NODE_NAME;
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
	 * Create the CS DataS for this node.
	 */
	public final CSEntityData createData() {
		// Requires the parent device node's data to exist already; the group id and parent handle
		// are taken from it.
		DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		MTACHandle handle = new MTACHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSMTACData(handle);
		data.createAllAttributes();
		return data;
	}
	
	/**
	 * Update the values of the CS Data attributes using the Node attribute
	 * values.
	 */
	public final void updateAttrs() {
		((CSMTACData) data).setMtacIndex(index);
	}
	
	/**
	 * Written into the CS Data as the MTAC index by updateAttrs; defaults to 0.
	 */
	public int index = 0;
	
} // end class MtacNode
