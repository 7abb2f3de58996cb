/*
 * Tree node whose data sits under the parent device's handle and shares its group id. createData
 * builds the data and creates its default attributes, then updateAttrs writes index, lgId and
 * ipAddress into it. execute passes only this node to the action.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class MulticastMapNode extends TreeNode {
	
	public static final String NODE_NAME = "MulticastMapNode";
	
	/**
	 * These nodes are only created using the builder factories, making the
	 * constructor protected
	 */

	protected MulticastMapNode() {
	}

	public String getNodeName() {
		return MulticastMapNode.NODE_NAME;
	}
	
	public final void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * The parent's data must be created first. The group id is copied from the device handle's
	 * current value, so the entry joins the device's group.
	 */
	public final CSEntityData createData() {
		DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		MulticastMapHandle handle = new MulticastMapHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		data = new CSMulticastMapData(handle);
		data.createAllAttributes();
		return data;
	}
	
	/**
	 * Update the values of the CS Data attributes using the Node attribute
	 * values.
	 */
	public final void updateAttrs() {
		((CSMulticastMapData) data).setMulticastMapIndex(index);
		((CSMulticastMapData) data).setLgId(lgId);
		((CSMulticastMapData) data).setName(ipAddress);
	}
	
	public int index;
	public int lgId;
	/**
	 * updateAttrs writes this as the data's name. It stays null unless set, while index and lgId
	 * default to 0.
	 */
	public String ipAddress;
	
}
