/*
 * Models a card with 24 DS1 ATM ports held in an array indexed by port minus one. Adding ports,
 * looking them up by port, logical group id or ifIndex, running actions and checking provisioning
 * all work on that array alone. The dorvovanSysCardLineType attribute decides whether createData
 * builds the E1 or the T1 handle and data.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1Atm24PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Atm24PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSE1Atm24PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1Atm24PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class DsOneAtmCardNode extends CardNode implements DsOneCard,
		AtmCard {
	public static final int MAX_PHY_PORTS = 24;

	public static final String NAME = "DsOneAtmCardNode";

	/**
	 * Allocated with 24 slots only by the int constructor, which create uses.
	 */
	protected DsOneAtmPhyNode[] dsOnes;

	public DsOneAtmCardNode() {
		super();
	}

	protected DsOneAtmCardNode(int numPorts) {
		super(numPorts);
		this.dsOnes = new DsOneAtmPhyNode[MAX_PHY_PORTS];
	}

	public CardNode create() {
		return new DsOneAtmCardNode(MAX_PHY_PORTS);
	}

	public String getNodeName() {
		return NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		action.execute(this.dsOnes);
	}

	public void addPhyNode(DsOnePhyNode dsOne) {
		DsOneAtmPhyNode dsOneAtm = (DsOneAtmPhyNode) dsOne;
		dsOneAtm.setParent(this);
		// Port must be 1 to 24 and the node a DsOneAtmPhyNode; a later node for the same port
		// replaces the earlier one.
		this.dsOnes[dsOneAtm.port - 1] = dsOneAtm;
	}

	public DsOnePhyNode getDsOnePhyNode(int port, int subPort) {
		// subPort is ignored; null is returned for a port that was never added.
		return this.dsOnes[port - 1];
	}

	public DsOnePhyNode createDsOnePhyNode(int port) {
		return new DsOneAtmPhyNode();
	}

	public AtmPhy getAtmPhyByLgId(int lgId) {
		// Only the DS1 array is searched; there is no superclass fallback here.
		return searchAtmPhyByLgId(this.dsOnes, lgId);
	}

	public int getDsOneLineType() {
		// Throws if the dorvovanSysCardLineType attribute is missing or not numeric.
		return Integer.parseInt((String) this.attrs
				.get("dorvovanSysCardLineType"));
	}

	public CSEntityData createData() {
		CardHandle handle = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		// line type 2 is E1, anything else is treated as T1
		if (getDsOneLineType() == 2) {
			handle = new E1Atm24PortCardHandle(shelfHandle, groupId, slot);
			data = new CSE1Atm24PortCardData((E1Atm24PortCardHandle) handle);
		} else {
			handle = new T1Atm24PortCardHandle(shelfHandle, groupId, slot);
			data = new CST1Atm24PortCardData((T1Atm24PortCardHandle) handle);
		}
		data.createAllAttributes();
		return data;
	}

	public short checkProvisionState() {
		// 2 = fully provisioned, 1 = warning
		short retValue = 2;

		// Result is 2 only when all 24 slots hold provisioned nodes; the first gap or
		// unprovisioned port stops the scan with 1.
		for (int i = 0; i < this.dsOnes.length; i++) {
			if (this.dsOnes[i] == null) {
				retValue = 1;
				break;
			}
			if (!this.dsOnes[i].isProvisioned()) {
				retValue = 1;
				break;
			}
		}
		return retValue;
	}

	public PhyNode getPhyNode(int port, int ifType) {
		PhyNode phy = null;

		// ifType 18 is ds1
		if (ifType == 18) {
			// Any other ifType gives null without reading the array.
			phy = this.dsOnes[port - 1];
		}

		return phy;
	}

	public PhyNode getPhyNode(int ifIndex) {
		return CardNode.searchPhyFromList(this.dsOnes, ifIndex);
	}

}
