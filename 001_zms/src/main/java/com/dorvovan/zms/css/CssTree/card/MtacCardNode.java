/*
 * Models a card node with one RS232 physical node, one DS1 TDM physical node and a table of
 * external relay nodes keyed by relay id. execute visits the base card and both physical nodes,
 * then the relays only when the card data reports provision state 2. createData picks among the
 * MTAC data and handle classes by card type and then line type. The port lookups return these
 * nodes either regardless of port or through port 1 only. checkProvisionState gives 2 only when
 * both physical nodes exist and are provisioned.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MtacE1CardHandle;
import com.dorvovan.zms.common.handles.MtacEnhE1CardHandle;
import com.dorvovan.zms.common.handles.MtacEnhT1CardHandle;
import com.dorvovan.zms.common.handles.MtacFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacFcT1CardHandle;
import com.dorvovan.zms.common.handles.MtacT1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacFcT1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacItmRingFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacItmRingFcT1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingFcE1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingFcT1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacRingT1CardHandle;
import com.dorvovan.zms.common.handles.MtacTacT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMtacE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacEnhE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacEnhT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacFcT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacFcT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacItmRingFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacItmRingFcT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingFcE1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingFcT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacRingT1CardData;
import com.dorvovan.zms.cs.CsData.CSMtacTacT1CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

import java.util.Hashtable;

public final class MtacCardNode extends CardNode implements RS232Card, DsOneCard {
	/**
	 * create passes this to the base constructor; the public no-arg constructor uses the base
	 * class's no-arg constructor instead.
	 */
	public static final int MAX_PHY_PORTS = 2;

	public static final String NAME = "MtacCardNode";

	public RS232PhyNode rs232 = null;

	public DsOneTdmPhyNode dsOne = null;

	/**
	 * Keyed by Integer relayId; adding a relay with an existing id replaces the earlier node.
	 */
	public Hashtable relays = new Hashtable();

	public MtacCardNode() {
	}

	protected MtacCardNode(int numLGs) {
		super(numLGs);
	}

	/**
	 * Returns a new, empty node sized with MAX_PHY_PORTS; no children of this instance are carried
	 * over.
	 */
	public CardNode create() {
		return new MtacCardNode(MAX_PHY_PORTS);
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
		// Reads the provision state from the card data, so createData must have set data before
		// execute is called; relays are passed to the action only when the value is 2.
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
		// port is ignored because the card holds a single RS232 node.
		return rs232;
	}

	public void addPhyNode(DsOnePhyNode dsOne) {
		// The cast needs a DsOneTdmPhyNode, and a second call replaces the stored node.
		DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode) dsOne;
		dsOneTdm.setParent(this);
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
		// Both arguments are ignored; null is returned until a DS1 node has been added.
		return dsOne;
	}

	public int getDsOneLineType() {
		// Throws NumberFormatException if the attribute is missing or is not numeric text.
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
		// The card data class is picked by dorvovan card type, then by line type: 2 selects the E1
		// variant and every other value selects T1. Any card type not listed falls back to the
		// plain MTAC data.
		try {
			// create card data object based on its type
			if (getCardDorvovanType() == 5012) {
				if (getCardLineType() == 2) {
					data = new CSMtacFcE1CardData(new MtacFcE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacFcT1CardData(new MtacFcT1CardHandle(shelfHandle, groupId, slot));
				}
			} else if (getCardDorvovanType() == 5072) {
				// Example: card type 5072 with line type 2 gives CSMtacEnhE1CardData over an
				// MtacEnhE1CardHandle, while 5072 with line type 1 gives the T1 pair.
				if (getCardLineType() == 2) {
					data = new CSMtacEnhE1CardData(new MtacEnhE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacEnhT1CardData(new MtacEnhT1CardHandle(shelfHandle, groupId, slot));
				}
			} else if (getCardDorvovanType() == 5096) {
				if (getCardLineType() == 2) {
					data = new CSMtacTacItmRingFcE1CardData(new MtacTacItmRingFcE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacTacItmRingFcT1CardData(new MtacTacItmRingFcT1CardHandle(shelfHandle, groupId, slot));
				}
			} else if (getCardDorvovanType() == 5098) {
				if (getCardLineType() == 2) {
					data = new CSMtacTacRingFcE1CardData(new MtacTacRingFcE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacTacRingFcT1CardData(new MtacTacRingFcT1CardHandle(shelfHandle, groupId, slot));
				}
			} else if (getCardDorvovanType() == 5363) {
				if (getCardLineType() == 2) {
					data = new CSMtacTacE1CardData(new MtacTacE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacTacT1CardData(new MtacTacT1CardHandle(shelfHandle, groupId, slot));
				}
			} else if (getCardDorvovanType() == 5364) {
				if (getCardLineType() == 2) {
					data = new CSMtacTacFcE1CardData(new MtacTacFcE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacTacFcT1CardData(new MtacTacFcT1CardHandle(shelfHandle, groupId, slot));
				}
			} else if (getCardDorvovanType() == 5097) {
				if (getCardLineType() == 2) {
					data = new CSMtacTacRingE1CardData(new MtacTacRingE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacTacRingT1CardData(new MtacTacRingT1CardHandle(shelfHandle, groupId, slot));
				}
			} else {
				if (getCardLineType() == 2) {
					data = new CSMtacE1CardData(new MtacE1CardHandle(shelfHandle, groupId, slot));
				} else {
					data = new CSMtacT1CardData(new MtacT1CardHandle(shelfHandle, groupId, slot));
				}
			}
			// Any exception from the type checks, the constructors or this call is caught by the
			// empty catch, so the method returns whatever data holds at that point.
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
		// Returns 1 when either physical node is missing, for example a card with only a DS1 node
		// added, or when either node reports not provisioned.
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
		// this card only has phys in lg 1
		if (port == 1) {
			// ifType 33 selects the RS232 node and 18 the DS1 node; any other type returns null.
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
		// RS232 is checked first, so if both nodes share an ifIndex the RS232 node is returned.
		if (rs232 != null && rs232.ifIndex == ifIndex)
			phy = rs232;
		else if (dsOne != null && dsOne.ifIndex == ifIndex)
			phy = dsOne;
		return phy;
	}
}
