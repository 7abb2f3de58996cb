/*
 * Tree node for one VoIP server of a device, keyed by an application index and a server index.
 * createData makes a CSVoipServerData linked to the parent device and group. updateAttrs copies
 * both indexes into it. getHashKey turns the same pair into a string key.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class VoipServerNode extends TreeNode {

	public static final String NODE_NAME = "VoipServerNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	// ****************************
	// ***** CSSTree Methods *****
	// ****************************

	public final void execute(NodeAction op) throws CSSException {
		op.execute(this);
	}

	// *********************
	// ****** Methods ******
	// *********************

	protected VoipServerNode() {
		super();
	}

	public final CSEntityData createData() {
		final DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
		final VoipServerHandle hand = new VoipServerHandle();

		hand.setGroupId(devHandle.getGroupId().getCurrentValue());
		hand.setParentHandle(devHandle);
		data = new CSVoipServerData(hand);
		data.createAllAttributes();
		return data;
	}

	/**
	 * Both indexes go into the data, so they must hold their final values before this call.
	 */
	public final void updateAttrs() {
		((CSVoipServerData) data).setApplIndex(applIndex);
		((CSVoipServerData) data).setServerIndex(serverIndex);
	}

	// *********************
	// ****** Statics ******
	// *********************

	public static String getHashKey(int applIndex, int serverIndex) {
		// The dash keeps pairs apart: 1 and 23 give "1-23" while 12 and 3 give "12-3". The
		// defaults give "1-1".
		return new StringBuffer().append(applIndex).append("-").append(serverIndex).toString();
	}

	/**
	 * Builds the key from the node's current fields, so it changes if applIndex or serverIndex is
	 * changed later.
	 */
	public String getHashKey() {
		return getHashKey(applIndex, serverIndex);
	}

	// The node is keyed by the combination of application and server index
	public int applIndex = 1;
	public int serverIndex = 1;
}
