package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.ApsChannelConfigHandle;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class ApsChannelNode extends TreeNode {

	public static final String NAME = "ApsChannelNode";

	/**
	 * Null until set; updateAttrs copies it to the group name as is.
	 */
	public String name = null;

	/**
	 * Also used by ApsGroupNode as the array slot, so it must lie from 0 to 14.
	 */
	public int channel = 0;

	protected ApsChannelNode() {
	}

	public void setName(String s) {
		this.name = s;
	}

	public String getName() {
		return name;
	}

	public void setChannel(int i) {
		channel = i;
	}

	public int getChannel() {
		return channel;
	}

	public String getNodeName() {
		return NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * Method called by the engine to dynamically create a data object to
	 * represent this node, in order to work with the node on the back end
	 * I.e. database.
	 *
	 * @return - the newly created data type to represent this node.
	 */
	public CSEntityData createData() {
		// The parent must be an ApsGroupNode whose data is already created, since its handle is
		// cast to ApsGroupConfigHandle.
		ApsGroupConfigHandle groupHandle = (ApsGroupConfigHandle) parent.data.getHandle();
		ApsChannelConfigHandle handle = new ApsChannelConfigHandle();
		handle.setGroupId(groupHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(groupHandle);
		data = new CSApsChannelConfigData(handle);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Method called by the engine to update the data objects attributes that
	 * correspond to this node. I.e. set from the nodes attributes, to the
	 * data objects attributes.
	 */
	public void updateAttrs() {
		CSApsChannelConfigData chann = (CSApsChannelConfigData) data;
		chann.setGroupName(name);
		chann.setChannelNumber(channel);
	}
}
