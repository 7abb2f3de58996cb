/*
 * Represents a DS1 physical port, run as ATM, whose data class is E1 or T1 depending on the parent
 * card's line type. It carries one ATM node and passes IP and bridge calls to it. It also tracks a
 * line-used flag, which updateAttrs copies into the data. A node counts as provisioned once its
 * ifIndex is not negative.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1ATMPhysicalHandle;
import com.dorvovan.zms.common.handles.T1ATMPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSE1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1ATMPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.card.DsOneCard;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public class DsOneAtmPhyNode extends PhyNode implements AtmPhy, DsOnePhyNode {

	public static final String NODE_NAME = "DsOnePhyNode";
	public AtmNode atm;
	// 1 = line used, 2 = line not used
	private int isUsed;

	public DsOneAtmPhyNode() {
		super();
		atm = null;
		// The node starts as not used (2) until setLineUsed marks it.
		isUsed = 2;
	}

	public AtmNode getAtmNode() {
		return atm;
	}

	public void addAtmNode(AtmNode atm) {

		atm.setParent(this);
		this.atm = atm;
	}

	public void addIpNode(IpNode intf) throws CSSException {
		// Requires an ATM node to be added first, because atm is not null-checked.
		atm.addIpNode(intf);
	}

	public void addBridgeNode(BridgeNode intf) throws CSSException {
		atm.addBridgeNode(intf);
	}

	public IpNode getIpNode(int vpi, int vci) {
		return atm.getIpNode(vpi, vci);
	}

	public BridgeNode getBridgeNode(int vpi, int vci) {
		return atm.getBridgeNode(vpi, vci);
	}

	public DsOnePhyNode createDsOnePhyNode() {
		// Returns a new node of this kind with no parent, ATM child or data.
		return new DsOneAtmPhyNode();
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {

		action.execute(this);

		if (atm != null) {
			atm.execute(action);
		}
	}

	public CSEntityData createData() {
		// The parent must be a DsOneCard. Any line type that is not E1 is built as T1.
		int lineType = ((DsOneCard) parent).getDsOneLineType();
		if (TypeUtils.isLineTypeE1(lineType)) {
			data = createEOneData();
		} else {
			data = createTOneData();
		}
		data.createAllAttributes();

		return data;
	}

	private final CSE1ATMPhysicalData createEOneData() {
		// Both helpers set the data field themselves, and leave attribute creation to createData.
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		E1ATMPhysicalHandle handle = new E1ATMPhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);
		data = new CSE1ATMPhysicalData(handle);

		return (CSE1ATMPhysicalData) data;
	}

	private final CST1ATMPhysicalData createTOneData() {
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		T1ATMPhysicalHandle handle = new T1ATMPhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);
		data = new CST1ATMPhysicalData(handle);

		return (CST1ATMPhysicalData) data;
	}

	public void updateAttrs() {
		// The data must be a CSDS1ATMPhysicalData, or this cast fails. The flag is written after
		// the inherited refresh.
		super.updateAttrs();
		((CSDS1ATMPhysicalData) data).setIsLineUsed(isUsed);
		
	}

	public void setLineUsed() {
		// Nothing here resets the flag back to 2 once it is set.
		isUsed = 1;
	}
	
	/**
	 * This method returns status of the ATM node being provisioned or not.
	 */
	public boolean isProvisioned() {
		// At least a snmpifindex should've been assigned for this to be considered as provisioned.
		return ifIndex >= 0;
	}
}
