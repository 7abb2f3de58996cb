package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.NTPConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSNTPConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
 * NTP node in the CS Node tree.
 * 
 */
public class NtpNode extends TreeNode {

	public static final String NODE_NAME = "NtpNode";
	
	/**
	 * NTP nodes are only created using the builder, thus making the
	 * construtor protected
	 */
	protected NtpNode() {

	} // end protected NtpNode constructor

	public String getNodeName() {
		return NtpNode.NODE_NAME;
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
		NTPConfigHandle handle = new NTPConfigHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSNTPConfigData(handle);
		data.createAllAttributes();
		return data;
	}

	/**
	 * NTP nodes have no node attributes to copy into the CS Data.
	 */
	public final void updateAttrs() {
	}

	
} // end class NtpNode
