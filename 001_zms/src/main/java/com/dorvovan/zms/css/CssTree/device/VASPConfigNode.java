/*
 * Tree node for a device's VASP default configuration. createData builds a CSVASPDefaultConfigData
 * linked to the parent device's handle and group. updateAttrs stamps that data with a fixed name
 * and modification state, so createData has to run first.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VASPDefaultConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVASPDefaultConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VASPConfigNode extends TreeNode {

	public static final String NODE_NAME = "VASPConfigNode";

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

	protected VASPConfigNode() {
		super();
	}

	public final CSEntityData createData() {
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final VASPDefaultConfigHandle hand = new VASPDefaultConfigHandle();
		// The group id is read from the device's current value, so the child data lands in the
		// same group as its device.
		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSVASPDefaultConfigData(hand);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Only constants are written here; no field of this node feeds the data, and the modification
	 * state is always set to 2.
	 */
	public final void updateAttrs() {
		data.setName("VASP Default Config");
		((CSVASPDefaultConfigData) data).setModificationState((short) 2);

	}
}
