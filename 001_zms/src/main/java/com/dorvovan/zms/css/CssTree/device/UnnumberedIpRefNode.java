/*
 * Tree node for an unnumbered IP reference under a device node. createData builds a
 * CSUnnumberedIpRefData whose handle points at the parent device and takes its group id.
 * updateAttrs then copies this node's index into that data, so createData must run first.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UnnumberedIpRefHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class UnnumberedIpRefNode extends TreeNode {

	public static final String NODE_NAME = "UnnumberedIpRefNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	// ****************************
	// ***** CSSTree Methods *****
	// ****************************

	public void execute(NodeAction op) throws CSSException {
		op.execute(this);
	}

	// *********************
	// ****** Methods ******
	// *********************

	protected UnnumberedIpRefNode() {
		super();
	}

	public final CSEntityData createData() {
		// The parent's data must already exist and hold a DeviceHandle; any other handle type
		// fails this cast with a ClassCastException.
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final UnnumberedIpRefHandle hand = new UnnumberedIpRefHandle();
		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSUnnumberedIpRefData(hand);
		data.createAllAttributes();
		return data;
	}

	public final void updateAttrs() {
		((CSUnnumberedIpRefData) data).setIpIndex(index);
	}

	/**
	 * Written into the data by updateAttrs, so set it before that call; left alone it stays 0.
	 */
	public int index = 0;
}
