/*
 * Tree node for one video multicast source of a device. createData makes a
 * CSVideoMulticastSourceData whose handle names the parent device and copies its group id.
 * updateAttrs later writes this node's index into it. The order matters because updateAttrs casts
 * the data that createData assigned.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VideoMulticastSourceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VideoMulticastSourceNode extends TreeNode {

	public static final String NODE_NAME = "VideoMulticastSourceNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	// ****************************
	// ***** CSSTree Methods *****
	// ****************************

	public final void execute(NodeAction op) throws CSSException {
		// Passing this picks the NodeAction overload for this node's own type, so the action
		// applies its video-multicast-source handling rather than a generic one.
		op.execute(this);
	}

	// *********************
	// ****** Methods ******
	// *********************

	protected VideoMulticastSourceNode() {
		super();
	}

	public final CSEntityData createData() {
		// Needs the parent node's data to be built already; a non-device handle fails the cast.
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final VideoMulticastSourceHandle hand = new VideoMulticastSourceHandle();

		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSVideoMulticastSourceData(hand);
		data.createAllAttributes();
		return data;
	}

	public final void updateAttrs() {
		((CSVideoMulticastSourceData) data).setMulticastSourceIndex(index);
	}

	/**
	 * Never initialised, so it is 0 unless set before updateAttrs copies it into the data.
	 */
	public int index;
}
