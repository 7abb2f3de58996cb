package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class ApsGroupNode extends TreeNode {

	public static final String NODE_NAME = "ApsGroupNode";

	public String name = null;

	/**
	 * One slot per channel number; empty slots stay null and are passed to the action as they are.
	 */
	public ApsChannelNode[] channels = new ApsChannelNode[MAX_CHANNEL_NUM];

	public static final int MAX_CHANNEL_NUM = 15;

	protected ApsGroupNode() {
	}

	public void setName(String s) {
		this.name = s;
	}

	public String getName() {
		return name;
	}

	/**
	 * The channel number is the array index: a number outside 0 to 14 throws
	 * ArrayIndexOutOfBoundsException, and a repeated number replaces the earlier node.
	 */
	public void addChild(ApsChannelNode node) {
		node.setParent(this);
		channels[node.getChannel()] = node;
	}

	public ApsChannelNode getChannel(int innerChanNumber) {
		return channels[innerChanNumber];
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	/**
	 * The group is handled before its channels, so the group's data exists when a channel builds
	 * its handle from it.
	 */
	public void execute(NodeAction action) throws CSSException {
		action.execute(this);

		action.execute(channels);
	}

	/**
	 * Method called by the engine to dynamically create a data object to
	 * represent this node, in order to work with the node on the back end
	 * I.e. database.
	 *
	 * @return - the newly created data type to represent this node.
	 */
	public CSEntityData createData() {
		DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		ApsGroupConfigHandle handle = new ApsGroupConfigHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSApsGroupConfigData group = new CSApsGroupConfigData(handle);
		group.createAllAttributes();
		// The name is set here as well as in updateAttrs, so the new data carries it straight
		// after creation.
		group.setName(name);
		data = group;
		return data;
	}

	/**
	 * Method called by the engine to update the data objects attributes that
	 * correspond to this node. I.e. set from the nodes attributes, to the
	 * data objects attributes.
	 */
	public void updateAttrs() {
		CSApsGroupConfigData group = (CSApsGroupConfigData) data;
		group.setName(name);
	}
}
