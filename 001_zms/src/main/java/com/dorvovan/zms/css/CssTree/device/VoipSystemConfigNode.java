/*
 * Tree node for a device's VoIP system configuration. createData builds a CSVoipSystemConfigData
 * that points at the parent device's handle and shares its group id. updateAttrs then gives it a
 * fixed name, and relies on createData having assigned data first.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipSystemConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoipSystemConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VoipSystemConfigNode extends TreeNode {

	public static final String NODE_NAME = "VoipSystemConfigNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	// ****************************
	// ***** CSSTree Methods *****
	// ****************************

	public void execute(NodeAction op) throws CSSException {
		// Dispatches to the NodeAction overload for this node type.
		op.execute(this);
	}

	// *********************
	// ****** Methods ******
	// *********************

	protected VoipSystemConfigNode() {
		super();
	}

	public final CSEntityData createData() {
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final VoipSystemConfigHandle hand = new VoipSystemConfigHandle();
		// Taking the group from the device keeps this child in the same group as its device.
		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSVoipSystemConfigData(hand);
		data.createAllAttributes();
		return data;
	}

	public final void updateAttrs() {
		// Sets a constant name only; the node has no fields to copy.
		data.setName("VoipSystem Config");
	}
}
