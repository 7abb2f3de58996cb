/*
 * Represents one CPE video entry, identified by video index, GEM port and VLAN, as a tree node
 * that feeds a CSDynOmciCpeVideoData record. createData makes the record under the parent node's
 * entity handle and keeps it in data. updateAttrs then copies all three fields into that record,
 * so it must be called after createData.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVideoHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpeVideoNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpeVideoNode";
	public int videoIndex;
	public int gemPort;
	public int vlan;

	public DynOmciCpeVideoNode() {
		super();
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}


	/**
	 * Slash-joins the three values in a fixed order: videoIndex 1, gemPort 300 and vlan 100 give
	 * "1/300/100".
	 */
	public String getHashKey() {
		return new StringBuffer().append(videoIndex).
			append("/").
			append(gemPort).
			append("/").
			append(vlan).toString();
	}


	public final CSEntityData createData() {
		// Needs the parent and its data in place, because the parent's handle supplies both the
		// parent link and the group id.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpeVideoHandle handle = new DynOmciCpeVideoHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSDynOmciCpeVideoData cpeVideo = new CSDynOmciCpeVideoData(handle);
		cpeVideo.createAllAttributes();
		data = cpeVideo;
		return data;
	}
	
	/**
	 * Throws a NullPointerException if data is still unset.
	 */
	public void updateAttrs() {
		CSDynOmciCpeVideoData cpeVideo = (CSDynOmciCpeVideoData) data;
		cpeVideo.setVideoIndex(videoIndex);
		cpeVideo.setGemPort(gemPort);
		cpeVideo.setVlan(vlan);
	}

}
