/*
 * Represents an IMA physical group under a card. It holds a single ATM child, and IP and bridge
 * children are added, looked up and executed through that child. Its data handle is built from the
 * card's handle and group id.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class ImaPhyNode extends PhyNode implements AtmPhy {

	public static final String NODE_NAME = "ImaPhyNode";
	public String getNodeName () {
		return NODE_NAME;
	}
	

	public AtmNode atm = null;

	public AtmNode getAtmNode() {
		return atm;
	}

	public void addAtmNode(AtmNode atm) {
		atm.setParent(this);
		this.atm = atm;
	}

	/**
	 * Delegates to the ATM child, so addAtmNode must be called first; with no ATM child set this
	 * throws a NullPointerException.
	 */
	public void addIpNode(IpNode ip) throws CSSException {
		atm.addIpNode(ip);
	}

	public void addBridgeNode(BridgeNode bridge) throws CSSException {
		atm.addBridgeNode(bridge);
	}

	/**
	 * Lookups by VPI and VCI also go through the ATM child and need it set.
	 */
	public IpNode getIpNode(int vpi, int vci) {
		return atm.getIpNode(vpi, vci);
	}

	public BridgeNode getBridgeNode(int vpi, int vci) {
		return atm.getBridgeNode(vpi, vci);
	}

	public final CSEntityData createData() {
		// The parent must be a card node whose data already exists, since its handle is cast to
		// CardHandle.
		CardHandle cardHandle = (CardHandle)parent.data.getHandle();
		ImaPhysicalGroupHandle handle = new ImaPhysicalGroupHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);
		data = new CSImaPhysicalGroupData(handle);
		data.createAllAttributes();
		return data;
	}
	

	/**
	 * Acts on this node before the ATM child, so the group is handled ahead of everything beneath
	 * it.
	 */
	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		if (atm != null)	atm.execute(action);
	}
}
