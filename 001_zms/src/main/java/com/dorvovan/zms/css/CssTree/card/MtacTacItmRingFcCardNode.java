/*
 * Models a card node with the same children as MtacCardNode: one RS232 node, one DS1 TDM node and
 * external relays keyed by relay id. execute visits these after the base card and reaches the
 * relays only when the card provision state is 2. Unlike MtacCardNode, createData builds new card
 * data only for card type 5096 and picks the E1 or T1 variant by line type.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MtacTacItmRingFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacItmRingFcT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMtacTacItmRingFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacItmRingFcT1CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

import java.util.Hashtable;

public final class MtacTacItmRingFcCardNode extends CardNode implements RS232Card, DsOneCard {
	public static final int MAX_PHY_PORTS = 2;

	public static final String NAME = "MtacTacItmRingFcCardNode";

	public RS232PhyNode rs232 = null;

	public DsOneTdmPhyNode dsOne = null;

	public Hashtable relays = new Hashtable();

	public MtacTacItmRingFcCardNode() {
	}

	protected MtacTacItmRingFcCardNode(int numLGs) {
		super(numLGs);
	}

	public CardNode create() {
		return new MtacTacItmRingFcCardNode(MAX_PHY_PORTS);
	}

	public String getNodeName() {
		return NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		if (rs232 != null) {
			rs232.execute(action);
		}
		if (dsOne != null) {
			dsOne.execute(action);
		}
		// data must be set before execute runs; the relay table goes to the action only when the
		// current provision state equals 2.
		int provisioned = ((CSCardData) data).getCardProvisionState().getCurrentValue();
		if (provisioned == 2) {
			action.execute(relays);
		}
	}

	public void addPhyNode(RS232PhyNode phy) {
		phy.setParent(this);
		rs232 = phy;
	}

	public RS232PhyNode getRS232PhyNode(int port) {
		return rs232;
	}

	public void addPhyNode(DsOnePhyNode dsOne) {
		DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode) dsOne;
		dsOneTdm.setParent(this);
		// A second DS1 node replaces the first, and the cast needs a DsOneTdmPhyNode.
		this.dsOne = dsOneTdm;
	}

	// for external relays ////////////////////
	public void AddChild(CardExternalRelayNode node) {
		node.setParent(this);
		relays.put(new Integer(node.relayId), node);
	}

	public CardExternalRelayNode getRelay(int relayId) {
		return (CardExternalRelayNode) relays.get(new Integer(relayId));
	}

	// DS1
	public DsOnePhyNode getDsOnePhyNode(int port, int subPort) {
		return dsOne;
	}

	public int getDsOneLineType() {
		return Integer.parseInt((String) attrs.get("dorvovanSysCardLineType"));
	}

	public DsOnePhyNode createDsOnePhyNode(int port) {
		return new DsOneTdmPhyNode();
	}

	/**
	 * creates a card data object
	 * 
	 * @return the CSCardData object encapsulated in CSEntityData
	 */
	public CSEntityData createData() {
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		try {
			if (getCardDorvovanType() == 5096) {
				// Line type 2 gives the E1 data and handle; any other value gives the T1 pair.
				if (getCardLineType() == 2) {
					data = new CSMtacTacItmRingFcE1CardData(new MtacTacItmRingFcE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacTacItmRingFcT1CardData(new MtacTacItmRingFcT1CardHandle(shelfHandle, groupId, slot));
				}
			}
			// For a card type other than 5096 no new object is built, so createAllAttributes runs
			// on whatever data already held; any exception is caught and the current data is
			// returned.
			data.createAllAttributes();
		} catch (Exception exp) {
		}
		return data;
	}

	/**
	 * Check the card provision state
	 */
	public short checkProvisionState() {
		short retValue = 2;
		// Gives 2 only when both physical nodes exist and report provisioned, and 1 otherwise.
		if (dsOne != null && rs232 != null) {
			if (!dsOne.isProvisioned() || !rs232.isProvisioned()) {
				retValue = 1;
			}
		} else {
			retValue = 1;
		}
		return retValue;
	}

	public PhyNode getPhyNode(int port, int ifType) {
		PhyNode phy = null;
		// Within port 1, ifType 33 selects the RS232 node and 18 the DS1 node; other types give
		// null.
		if (port == 1) {
			// this card only has phys in lg 1
			if (ifType == 33) {
				phy = rs232;
			} else if (ifType == 18) {
				phy = dsOne;
			}
		}
		return phy;
	}

	public PhyNode getPhyNode(int ifIndex) {
		PhyNode phy = null;
		// RS232 is checked first, so it is returned when both nodes share an ifIndex.
		if (rs232 != null && rs232.ifIndex == ifIndex)
			phy = rs232;
		else if (dsOne != null && dsOne.ifIndex == ifIndex)
			phy = dsOne;
		return phy;
	}
}
