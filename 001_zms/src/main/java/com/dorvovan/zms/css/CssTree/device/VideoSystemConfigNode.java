/*
 * Tree node for a device's video system configuration entry. createData builds a
 * CSVideoSystemConfigData bound to the parent device's handle and group. updateAttrs stores this
 * node's index in it and depends on createData having set data to that type.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VideoSystemConfigHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VideoSystemConfigNode extends TreeNode {

	public static final String NODE_NAME = "VideoSystemConfigNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	// ****************************
	// ***** CSSTree Methods *****
	// ****************************

	public final void execute(NodeAction op) throws CSSException {
		// Hands this node to the matching NodeAction overload, so each action decides what a video
		// system config node needs.
		op.execute(this);
	}

	// *********************
	// ****** Methods ******
	// *********************

	protected VideoSystemConfigNode() {
		super();
	}

	public final CSEntityData createData() {
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final VideoSystemConfigHandle hand = new VideoSystemConfigHandle();

		// Copying the device's current group id keeps the child in its device's group.
		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSVideoSystemConfigData(hand);
		data.createAllAttributes();
		return data;
	}

	/**
	 * The cast fails if data was built by something other than this node's createData.
	 */
	public final void updateAttrs() {
		((CSVideoSystemConfigData) data).setVideoSystemConfigIndex(index);
	}

	public int index;
}
