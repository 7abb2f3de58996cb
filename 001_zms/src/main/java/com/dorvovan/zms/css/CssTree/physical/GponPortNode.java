/*
 * Represents a GPON port placed under an ONU node, which sits under an OLT node. Its data handle
 * hangs off the OLT's handle, not the ONU's. execute acts on this node, sets lowIfIndex on each IP
 * and bridge child and runs those children, then runs the alloc-id child. lgId and ifIndex must
 * hold their values before execute is called.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.profile.GponAllocIdNode;

import java.util.Iterator;

public class GponPortNode extends NonAtmPhyNode {

	public GponPortNode() {
		super("GponPort_Physical");
	}

	public void execute(NodeAction action) throws CSSException {
		executeAction(action);
		
		// Set lowIfIndex and execute IP nodes
		if (ipList.size() > 0) {
			Iterator it = ipList.iterator();
			IpNode ip;
			while (it.hasNext()) {
				ip = (IpNode)it.next();
				// When this port's lgId equals the OLT node's lgId, the child points at this
				// port's ifIndex. Otherwise it points at lgId itself: for example, lgId 7 against
				// an OLT lgId of 3 gives lowIfIndex 7.
				if (lgId == getOltNode().lgId)	ip.lowIfIndex = ifIndex;
				else	ip.lowIfIndex = lgId;
			}
			action.execute(ipList);
		}

		// Set lowIfIndex and execute Bridge nodes
		if (bridgeList.size() > 0) {
			Iterator it = bridgeList.iterator();
			BridgeNode bridge;
			while (it.hasNext()) {
				bridge = (BridgeNode)it.next();
				// Same rule as for the IP children above.
				if (lgId == getOltNode().lgId)	bridge.lowIfIndex = ifIndex;
				else	bridge.lowIfIndex = lgId;
			}
			action.execute(bridgeList);
		}
		
		// Execute Child nodes
		if (alloc != null)	action.execute(alloc);
	}

	protected void executeAction(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public void addGponAllocId(GponAllocIdNode node) {
		 node.setParent(this);
		 // Only one alloc-id child is held; a second call replaces the first.
		 alloc = node;
	}	

	public GponAllocIdNode getGponAllocId() {
		return alloc;
	}	

	protected DeviceNode getDeviceNode() {
		return (DeviceNode)parent.parent.parent.parent;	//onu->olt->parent(cardNode)->parent(deviceNode)
	}

	protected GponOltNode getOltNode() {
		return (GponOltNode)parent.parent;
	}

	public final CSEntityData createData() {
		// Skips the ONU level: parent.parent is the OLT, and its handle must be a
		// GponOltPhysicalHandle.
		GponOltPhysicalHandle oltHandle = (GponOltPhysicalHandle)parent.parent.data.getHandle();
		GponPortPhysicalHandle handle = new GponPortPhysicalHandle();
		handle.setHandleId(subPort);
		handle.setGroupId(oltHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(oltHandle);
		data = new CSGponPortPhysicalData(handle);
		data.createAllAttributes();
		return data;
	}
	
	public void updateAttrs() {
		super.updateAttrs();
		CSGponPortPhysicalData phy = (CSGponPortPhysicalData)data;
		// onuId is a public field that defaults to 0, so whoever builds the node must set it
		// before updateAttrs copies it.
		phy.setOnuId(onuId);
	}
	
	private GponAllocIdNode alloc;
	/**
	 * Set from outside and copied into the port data by updateAttrs.
	 */
	public int onuId;
}
