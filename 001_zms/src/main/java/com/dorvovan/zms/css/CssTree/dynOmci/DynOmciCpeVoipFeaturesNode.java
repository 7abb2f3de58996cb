/*
 * Represents one set of CPE VoIP features, identified by featuresIndex, as a tree node that feeds
 * a CSDynOmciCpeVoipFeaturesData record. createData builds the record under the parent node's
 * entity handle and the group id it carries. updateAttrs afterwards writes the index into the
 * record kept in data.
 */
package com.dorvovan.zms.css.CssTree.dynOmci;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipFeaturesHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public final class DynOmciCpeVoipFeaturesNode extends TreeNode {

	public static final String NODE_NAME = "DynOmciCpeVoipFeaturesNode";
	public int featuresIndex;

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * The decimal index alone is the key, so featuresIndex 6 gives "6".
	 */
	public String getHashKey() {
		return Integer.toString(featuresIndex);
	}
    
	public final CSEntityData createData() {
		// The parent node must already hold data, or this dereference throws a
		// NullPointerException.
		EntityHandle devHandle = parent.data.getEntityHandle();
		DynOmciCpeVoipFeaturesHandle handle = new DynOmciCpeVoipFeaturesHandle();
		handle.setGroupId(devHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(devHandle);
		CSDynOmciCpeVoipFeaturesData cpeIpServer = new CSDynOmciCpeVoipFeaturesData(handle);
		cpeIpServer.createAllAttributes();
		data = cpeIpServer;
		return data;
	}
	
	/**
	 * The cast succeeds only on the record that createData placed in data.
	 */
	public void updateAttrs() {
		CSDynOmciCpeVoipFeaturesData cpeFeaturesData = (CSDynOmciCpeVoipFeaturesData) data;
		cpeFeaturesData.setFeaturesIndex(featuresIndex);
	}

}
