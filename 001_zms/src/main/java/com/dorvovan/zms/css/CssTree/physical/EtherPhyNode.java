/*
 * Represents an Ethernet port as a physical node that can carry any number of IP and bridge nodes.
 * createData builds its physical record under the parent card's handle and group id. execute
 * visits this node, then all IP nodes as one collection, then all bridge nodes as one collection.
 * Before each collection is visited, this port's lgId is set as the lowIfIndex of every child in
 * it.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EtherPhyNode extends PhyNode implements IpPhy {

	public static final String NODE_NAME = "EtherPhyNode";

	/**
	 * Duplicates are not checked; adding the same node twice makes the action see it twice.
	 */
	public void addIpNode(IpNode node) {
		node.setParent(this);
		ipList.add(node);
	}

	public void addBridgeNode(BridgeNode node) throws CSSException {
		node.setParent(this);
		bridgeList.add(node);
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		action.execute(this);
		// An empty list is skipped, so the action never receives an empty collection from this
		// node.
		if (ipList.size() > 0) {
			Iterator it = ipList.iterator();
			while (it.hasNext()) {
				IpNode ip = (IpNode) it.next();
				ip.lowIfIndex = this.lgId;
			}
			action.execute(ipList);
		}
		if (bridgeList.size() > 0) {
			Iterator it = bridgeList.iterator();
			while (it.hasNext()) {
				BridgeNode bridge = (BridgeNode) it.next();
				bridge.lowIfIndex = this.lgId;
			}
			action.execute(bridgeList);
		}
	}

	public final CSEntityData createData() {
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		EtherPhysicalHandle daHandle = new EtherPhysicalHandle();
		daHandle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		daHandle.setParentHandle(cardHandle);
		data = new CSEtherPhysicalData(daHandle);
		data.createAllAttributes();
		return data;
	}

	private List ipList = new ArrayList();
	private List bridgeList = new ArrayList();

}
