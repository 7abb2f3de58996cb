/*
 * Models a card with up to 64 DS1 TDM ports held in an array indexed by port minus one. The
 * dorvovanSysCardLineType attribute decides both which handle and data createData builds and how
 * many ports the provisioning check counts: line type 3 is the 64-port T1 form, any other value
 * the 63-port E1 form. Lookups by port or ifIndex go only through the array.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E1Tdm63PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Tdm64PortCardHandle;
import com.dorvovan.zms.cs.CsData.CSE1Tdm63PortCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CST1Tdm64PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class DsOneTdmCardNode extends CardNode implements DsOneCard {
	public static final String NAME = "DsOneTdmCardNode";

	public static final int MAX_PHY_PORTS = 64;

	/**
	 * Sized to 64 for both forms; on an E1 card checkProvisionState does not count the last slot.
	 */
	protected DsOneTdmPhyNode[] dsOnes;

	public DsOneTdmCardNode() {
		super();
	}

	protected DsOneTdmCardNode(int numPorts) {
		super(numPorts);
		this.dsOnes = new DsOneTdmPhyNode[MAX_PHY_PORTS];
	}

	public CardNode create() {
		return new DsOneTdmCardNode(MAX_PHY_PORTS);
	}

	public String getNodeName() {
		return NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		action.execute(this.dsOnes);
	}

	public void addPhyNode(DsOnePhyNode dsOne) {
		DsOneTdmPhyNode DsOneTdm = (DsOneTdmPhyNode) dsOne;
		DsOneTdm.setParent(this);
		// Port must be 1 to 64 and the node a DsOneTdmPhyNode; a later node for the same port
		// replaces the earlier one.
		this.dsOnes[DsOneTdm.port - 1] = DsOneTdm;
	}

	public DsOnePhyNode getDsOnePhyNode(int port, int subPort) {
		// subPort is ignored; null is returned for a port that was never added.
		return this.dsOnes[port - 1];
	}

	public DsOnePhyNode createDsOnePhyNode(int port) {
		// The port argument is ignored.
		return new DsOneTdmPhyNode();
	}
	
	public int getDsOneLineType()
    {
        // Throws if dorvovanSysCardLineType is absent or not numeric.
        return Integer.parseInt((String)attrs.get("dorvovanSysCardLineType"));
    }

	public CSEntityData createData() {
		CardHandle handle = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		// line type 3 is T1, anything else is treated as E1
		if (getDsOneLineType() == 3) {
			handle = new T1Tdm64PortCardHandle(shelfHandle, groupId, slot);
			data = new CST1Tdm64PortCardData((T1Tdm64PortCardHandle) handle);
		} else {
			handle = new E1Tdm63PortCardHandle(shelfHandle, groupId, slot);
			data = new CSE1Tdm63PortCardData((E1Tdm63PortCardHandle) handle);
		}
		data.createAllAttributes();
		return data;
	}

	public short checkProvisionState() {
		// 2 = fully provisioned, 1 = warning
		short retValue = 2;

		// All ports of the card must be provisioned for state 2: 64 on a T1 card (line type 3),
		// 63 on an E1 card.
		int numPorts = (getDsOneLineType() == 3) ? MAX_PHY_PORTS : MAX_PHY_PORTS - 1;
		// Example: on an E1 card only ports 1 to 63 are checked, so slot 64 may stay empty and the
		// result can still be 2.
		for (int i = 0; i < numPorts; i++) {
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
			// Any other ifType gives null.
			phy = this.dsOnes[port - 1];
		}
		return phy;
	}

	public PhyNode getPhyNode(int ifIndex) {
		// The whole 64-slot array is passed, including the slot an E1 card leaves out of its
		// count.
		return CardNode.searchPhyFromList(this.dsOnes, ifIndex);
	}

}
