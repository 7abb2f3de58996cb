/*
 * Represents a cell-relay proxy physical port that carries one ATM node. createData ties a new
 * handle to the parent card's handle and group id. The IP and bridge methods pass each call
 * through to that ATM node. execute visits this node first and then the ATM subtree.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.CellRelayProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSCellRelayProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class CellRelayProxyPhyNode extends PhyNode implements AtmPhy {

	public static final String NODE_NAME = "CellRelayProxyPhyNode";
	
	public AtmNode atm;

	public String getNodeName() {
		return NODE_NAME;
	}

	/**
	 * Method calls to create instance of a data object.
	 * 
	 */
	public final CSEntityData createData() {

		// The parent's data must already exist and hold a CardHandle.
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		CellRelayProxyPhysicalHandle handle = new CellRelayProxyPhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);

		data = new CSCellRelayProxyPhysicalData(handle);
		data.createAllAttributes();

		return data;
	}

	/**
	 * Method implemented of AtmPhy interface.
	 * 
	 */
	public AtmNode getAtmNode() {
		return atm;
	}

	/**
	 * A second call replaces the earlier ATM node; only the new one is visited by execute.
	 */
	public void addAtmNode(AtmNode atm) {

		atm.setParent(this);
		this.atm = atm;
	}

	public void addIpNode(IpNode ip) throws CSSException {
		// Requires addAtmNode to have been called first, because atm is not null-checked here.
		atm.addIpNode(ip);
	}

	public void addBridgeNode(BridgeNode bridge) throws CSSException {
		atm.addBridgeNode(bridge);
	}

	public IpNode getIpNode(int vpi, int vci) {
		return atm.getIpNode(vpi, vci);
	}

	public BridgeNode getBridgeNode(int vpi, int vci) {
		return atm.getBridgeNode(vpi, vci);
	}

	public void execute(NodeAction action) throws CSSException {

		// This node is handled before its ATM child, so an action sees the parent first.
		action.execute(this);
		if (atm != null) {
			atm.execute(action);
		}
	}

}
