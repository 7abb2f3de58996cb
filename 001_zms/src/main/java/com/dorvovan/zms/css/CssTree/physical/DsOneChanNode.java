/*
 * Represents one DS1 channel inside a channelized DS3 port. createData ties a T1 channel handle to
 * the parent DS3 port's T3 handle. updateAttrs writes the line group id, and then the used flag.
 * That flag is 1 when any GR-303 interface group on the device maps this channel's line group and
 * channel number.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.T1ChannelHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;

import java.util.Enumeration;

public class DsOneChanNode extends PhyNode implements DsOnePhyNode {

	public static final String NODE_NAME = "DsOneChanPhyNode";

	public DsOnePhyNode createDsOnePhyNode() {
		return new DsOneChanNode();
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * Method calls to create instance of a data object.
	 * 
	 */
	public final CSEntityData createData() {

		// The parent's data must hold a T3PhysicalHandle, so the parent is expected to be a
		// channelized DS3 port.
		T3PhysicalHandle phyHandle = (T3PhysicalHandle) parent.data.getHandle();
		T1ChannelHandle handle = new T1ChannelHandle();
		handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(phyHandle);

		CST1ChannelData channel = new CST1ChannelData(handle);
		channel.createAllAttributes();
		data = channel;

		return data;
	}
	
	public void updateAttrs() {
		// Unlike its siblings, this does not call the inherited updateAttrs; only the interface
		// attributes are refreshed.
		setIfAttrs();
		CST1ChannelData chan = (CST1ChannelData) data;
		// The line group must be set before isLineUsed, because that method reads the line group
		// back from this data.
		chan.setLineGroupId(lgId);
		chan.setIsLineUsed(isLineUsed());
	}

	/**
	 * Returns 1 if a line map of any GR-303 interface group on the device uses this channel,
	 * otherwise 2.
	 */
	public int isLineUsed() {
		CST1ChannelData chan = (CST1ChannelData) data;
		// The device is assumed to be three levels up: channel to DS3 port to card to device.
		DeviceNode device = (DeviceNode) parent.parent.parent;
		Enumeration igs = null;
		int retValue = 2;
		Gr303IgNode gr303 = null;
		
		// With no GR-303 groups, the loop does not run and the result stays 2.
		igs = device.gr303Igs.elements();
		while (igs.hasMoreElements()) {
			gr303 = (Gr303IgNode) igs.nextElement();
			// The first group with a matching line map ends the search with 1.
			if (gr303.getLineMap(chan.getLineGroupId().getCurrentValue(), chan.getChannelNumber().getCurrentValue()) != null) {
				retValue = 1;
				break;
			}
		}
		return retValue;
	}
}
