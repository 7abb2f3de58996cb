/*
 * Represents a DSP proxy port as a physical node that owns one ATM node and forwards IP and bridge
 * requests to it. createData builds a DSP proxy physical record under the parent card's handle and
 * group id. addAtmNode must be called before addIpNode, addBridgeNode, getIpNode or getBridgeNode,
 * because each of them dereferences atm and throws NullPointerException while it is null.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DspProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSDspProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class DspProxyPhyNode extends PhyNode implements AtmPhy {

	public static final String NODE_NAME = "DspProxyPhyNode";

	public String getNodeName() {
		return NODE_NAME;
	}

	public final CSEntityData createData() {
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		DspProxyPhysicalHandle daHandle = new DspProxyPhysicalHandle();
		daHandle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		daHandle.setParentHandle(cardHandle);
		data = new CSDspProxyPhysicalData(daHandle);
		data.createAllAttributes();
		return data;
	}

	public AtmNode getAtmNode() {
		return atm;
	}

	/**
	 * A later call replaces the ATM node, and with it every IP and bridge node reachable beneath
	 * it.
	 */
	public void addAtmNode(AtmNode node) {
		node.setParent(this);
		atm = node;
	}

	public void addIpNode(IpNode node) throws CSSException {
		atm.addIpNode(node);
	}

	public void addBridgeNode(BridgeNode node) throws CSSException {
		atm.addBridgeNode(node);
	}

	public IpNode getIpNode(int vpi, int vci) {
		return atm.getIpNode(vpi, vci);
	}

	public BridgeNode getBridgeNode(int vpi, int vci) {
		return atm.getBridgeNode(vpi, vci);
	}

	/**
	 * The ATM subtree is visited after this node, and only when one has been attached.
	 */
	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		if (atm != null) {
			atm.execute(action);
		}

	}

	public AtmNode atm = null;
}
