/*
 * Models a card node with up to 24 POTS and 24 ISDN BRI physical nodes and 24 ULC config nodes.
 * Each set sits in a 1-based array indexed by port - 1, and that array is allocated on the first
 * add. execute hands each array to an action after the base card runs. Lookups find a node by port
 * and interface type or by ifIndex, and createData builds the card's data object from the shelf
 * handle, group id and slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MalcUlcsCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcUlcsCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.IsdnBriPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.profile.UlcConfigNode;

public final class MalcUlcsCardNode extends CardNode implements IsdnCard,
		PotsCard {

	public static final String NODE_NAME = "MalcUlcsCardNode";

	public PotsPhyNode potsPhys[] = null;

	public IsdnBriPhyNode isdnPhys[] = null;

	public UlcConfigNode ulcConfigs[] = null;

	protected MalcUlcsCardNode() {
		this(24);
	}

	public MalcUlcsCardNode(int numPorts) {
		super(numPorts);
	}

	public CardNode create() {
		return new MalcUlcsCardNode(24);
	}

	public void addPhyNode(IsdnBriPhyNode isdn) {
		isdn.setParent(this);
		if (isdnPhys == null) {
			isdnPhys = new IsdnBriPhyNode[24];
		}
		// Ports must be 1 to 24; any other value throws ArrayIndexOutOfBoundsException, and a
		// repeated port overwrites the earlier node.
		isdnPhys[isdn.port - 1] = isdn;
	}

	/**
	 * Returns a specified phy Node
	 * 
	 * @param port
	 *            of phy node
	 */

	public IsdnBriPhyNode getIsdnPhyNode(int port) {
		// Throws NullPointerException if no ISDN node was ever added, because only addPhyNode
		// creates the array.
		return isdnPhys[port - 1];
	}

	public void addPhyNode(PotsPhyNode pots) {
		pots.setParent(this);
		if (potsPhys == null) {
			potsPhys = new PotsPhyNode[24];
		}
		potsPhys[pots.port - 1] = pots;
	}

	/**
	 * Returns a specified phy Node
	 * 
	 * @param port
	 *            of phy node
	 */

	public PotsPhyNode getPotsPhyNode(int port) {
		return potsPhys[port - 1];
	}

	/**
	 * creates a card data object
	 * 
	 * @return the CSCardData object encapsulated in CSEntityData
	 */
	public CSEntityData createData() {
		CardHandle handle = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		handle = new MalcUlcsCardHandle(shelfHandle, groupId, slot);

		data = new CSMalcUlcsCardData((MalcUlcsCardHandle) handle);
		data.createAllAttributes();
		return data;
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	/**
	 * Executes an operation on the card node.
	 * 
	 * @param action
	 *            operation to be executed on the children of the node
	 * @throws CSSException
	 */
	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		// Each array is passed whole only when its port-1 entry is filled; an array that holds
		// nodes only for later ports is skipped.
		if (potsPhys != null && potsPhys[0] != null) {
			action.execute(potsPhys);
		}
		if (isdnPhys != null && isdnPhys[0] != null) {
			action.execute(isdnPhys);
		}
		if (ulcConfigs != null && ulcConfigs[0] != null) {
			action.execute(ulcConfigs);
		}
	}

	/**
	 * Check the card provision state
	 */
	public short checkProvisionState() {
		// Only the port-1 node of each allocated array is checked. For example, POTS nodes added
		// only for port 5 leave potsPhys[0] null, so the result is 1. A card with no arrays
		// returns 2.
		short retValue = 2;
		if (potsPhys != null) {
			if (potsPhys[0] == null) {
				retValue = 1;
			} else if (!potsPhys[0].isProvisioned()) {
				retValue = 1;
			}
		}
		if (isdnPhys != null) {
			if (isdnPhys[0] == null) {
				retValue = 1;
			} else if (!isdnPhys[0].isProvisioned()) {
				retValue = 1;
			}
		}
		return retValue;
	}

	public PhyNode getPhyNode(int port, int ifType) {
		PhyNode phy = null;
		if (isdnPhys != null
				&& (ifType == 75 || ifType == 76)) {
			// If the ifType matches but its array was never allocated, null is returned.
			phy = isdnPhys[port - 1];
		} else if (potsPhys != null
				&& (ifType == 102
						|| ifType == 101
						|| ifType == 100 || ifType == 245)) {
			phy = potsPhys[port - 1];
		}
		return phy;
	}

	public PhyNode getPhyNode(int ifIndex) {
		// Once any ISDN node exists, only the ISDN array is searched, so POTS nodes on the same
		// card are not found by ifIndex.
		if (isdnPhys != null) {
			return CardNode.searchPhyFromList(isdnPhys, ifIndex);
		}
		return CardNode.searchPhyFromList(potsPhys, ifIndex);
	}

	public void addUlcConfigNode(UlcConfigNode ulc) {
		ulc.setParent(this);
		if (ulcConfigs == null) {
			ulcConfigs = new UlcConfigNode[24];
		}
		ulcConfigs[ulc.port - 1] = ulc;
	}

	public UlcConfigNode getUlcConfig(int port) {
		return ulcConfigs[port - 1];
	}
}
