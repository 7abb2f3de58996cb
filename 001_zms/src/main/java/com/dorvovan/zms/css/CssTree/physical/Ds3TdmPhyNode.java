/*
 * Represents a channelized DS3 port holding up to 28 DS1 channel nodes, each stored by its 1-based
 * subPortIndex. execute visits this node and then hands the whole channel array to the action.
 * createData builds T3 physical data tied to the parent card's handle.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST3PhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class Ds3TdmPhyNode extends Ds3PhyNode {

	public static final String NODE_NAME = "Ds3TdmPhyNode";
	/**
	 * Slot i holds subPort i+1. Unfilled slots stay null.
	 */
	public DsOneChanNode[] dsOnes = new DsOneChanNode[28];

	public void addDsOneChanNode(DsOneChanNode chan) {

        // subPortIndex must parse as an int from 1 to 28, or parsing or indexing throws. A
        // repeated subPort replaces the earlier channel.
        String subPort = chan.getAttrValue("subPortIndex");
        chan.subPort = Integer.parseInt(subPort);

		chan.setParent(this);
        dsOnes[chan.subPort - 1] = chan;
	}

	public DsOneChanNode getDsOneChanNode(int id) {
		// id is 1-based, so id 1 reads slot 0. An empty slot returns null.
		return dsOnes[id - 1];
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		// The array is passed as is, so any null slots reach the action.
		action.execute(dsOnes);
	}

	/**
	 * Method calls to create instance of a data object.
	 * 
	 */
	public final CSEntityData createData() {

		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		T3PhysicalHandle handle = new T3PhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);

		data = new CST3PhysicalData(handle);
		data.createAllAttributes();

		return data;
	}
}
