/*
 * Tree node for a device's voice system settings. createData creates a CSVoiceSystemData tied to
 * the parent device's handle and group. updateAttrs only sets a fixed display name on it, so it
 * carries no per-node values.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceSystemHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoiceSystemData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VoiceSystemNode extends TreeNode {

	public static final String NODE_NAME = "VoiceSystemNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	// ****************************
	// ***** CSSTree Methods *****
	// ****************************

	public void execute(NodeAction op) throws CSSException {
		// The NodeAction overload chosen for this type decides what happens to the node.
		op.execute(this);
	}

	// *********************
	// ****** Methods ******
	// *********************

	protected VoiceSystemNode() {
		super();
	}

	public final CSEntityData createData() {
		// The parent's data must be built before this node's, and it must carry a DeviceHandle, or
		// the cast throws.
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final VoiceSystemHandle hand = new VoiceSystemHandle();
		// Setting group ID
		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSVoiceSystemData(hand);
		data.createAllAttributes();

		return data;
	}

	public final void updateAttrs() {
		// Names the data with a constant string; no field of this node is used.
		data.setName("VoiceSystem ");
	}

}
