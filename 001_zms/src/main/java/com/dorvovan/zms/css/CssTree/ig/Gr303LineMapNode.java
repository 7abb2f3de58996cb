package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.Gr303LineMapHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class Gr303LineMapNode extends TreeNode {

	/**
	 * This value differs from the class name, and getNodeName returns it.
	 */
	public static final String NAME = "Gr303IgLineMapNode";

	public String name = null;

	public int dsnLgId = 0;

	public int channelId = 0;

	protected Gr303LineMapNode() {
	}

	public void setName(String s) {
		this.name = s;
	}

	public String getName() {
		return name;
	}

	public final int getDsnLgId() {
		return dsnLgId;
	}

	public final void setDsnLgId(int id) {
		this.dsnLgId = id;
	}

	public final int getChannelId() {
		return channelId;
	}

	public final void setChannelId(int id) {
		this.channelId = id;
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
		// The parent's data must exist and hold a Gr303IgHandle.
		Gr303IgHandle igHandle = (Gr303IgHandle) parent.data.getHandle();
		Gr303LineMapHandle handle = new Gr303LineMapHandle();
		handle.setGroupId(igHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(igHandle);
		CSGr303LineMapData link = new CSGr303LineMapData(handle);
		link.createAllAttributes();
		data = link;
		return data;
	}

	/**
	 * Method called by the engine to update the data objects attributes that
	 * correspond to this node. I.e. set from the nodes attributes, to the
	 * data objects attributes.
	 */
	public void updateAttrs() {
		CSGr303LineMapData link = (CSGr303LineMapData) data;
		// The name goes in as IG name and channelId as the DS1 channel number.
		link.setIgName(name);
		link.setDs1ChannelNumber(channelId);
		link.setDsnLgId(dsnLgId);
	}

	public static Long getLineHashKey(int dsnLgId, int channelId) {
		// Key is 28 times the DSN group id plus the channel id, for example group 2 and channel 5
		// give 61; the int product is computed before widening to Long.
		return new Long(Gr303IgNode.MAX_LINE_NUM * dsnLgId + channelId);
	}
}
