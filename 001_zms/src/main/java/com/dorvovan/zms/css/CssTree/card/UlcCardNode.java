package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.UlcCardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSUlcCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.IsdnBriPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.profile.UlcConfigNode;

/**
 * @class public final class UlcCardNode extends CardNode
 */
public final class UlcCardNode extends CardNode implements IsdnCard, PotsCard {

	public static final String NODE_NAME = "UlcCardNode";

	public PhyNode phys[] = null;
	public UlcConfigNode ulcConfigs[] = null;

	/**
	 * Hidden constructor
	 */
	protected UlcCardNode() {
		phys = null;
		ulcConfigs = null;
	}

	public UlcCardNode(int numLGs) {
		super(numLGs);
		// The phys and ulcConfigs arrays each hold 12 slots, indexed by port minus 1, so only
		// ports 1 to 12 are valid.
		phys = new PhyNode[12];
		ulcConfigs = new UlcConfigNode[12];
	}

	public CardNode create() {
		return new UlcCardNode(12);
	}

	/////////////////// Isdn

	/**
	 * add a phyical node to this iface
	 */
	public void addPhyNode(IsdnBriPhyNode isdn) {
		// set parent relationship
		isdn.setParent(this);
		// ISDN and POTS nodes share the phys array, so adding a node on a port replaces whatever
		// node was there.
		phys[isdn.port - 1] = isdn;
	}

	public void addUlcConfigNode(UlcConfigNode ulc) {
		ulc.setParent(this);
		// ulc.port must be between 1 and 12, or this throws ArrayIndexOutOfBoundsException.
		ulcConfigs[ulc.port - 1] = ulc;
	}
	
	public IsdnBriPhyNode getIsdnPhyNode(int port) {
		// This cast throws ClassCastException if the port holds a POTS node.
		return (IsdnBriPhyNode) phys[port - 1];
	}

	//////////////// Pots
	/**
	 * add a phyical node to this iface
	 */
	public void addPhyNode(PotsPhyNode pots) {
		// set parent relationship
		pots.setParent(this);
		phys[pots.port - 1] = pots;
	}

	public PotsPhyNode getPotsPhyNode(int port) {
		// This cast throws ClassCastException if the port holds an ISDN node.
		return (PotsPhyNode) phys[port - 1];
	}

	/**
	 * Create data related with this Node
	 */
	public CSEntityData createData() {
		CardHandle handle = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		handle = new UlcCardHandle(shelfHandle, groupId, slot);
		data = new CSUlcCardData((UlcCardHandle) handle);

		data.createAllAttributes();
		return data;
	}

	public String getNodeName() {
		return NODE_NAME;
	}

	/**
	 * Execute the operation on current node
	 */
	public void execute(NodeAction action) throws CSSException {
		// The card itself is handled first, then every physical port, then every config. Empty
		// slots are passed through to the action.
		super.execute(action);

		// do action on each physical
		action.execute(phys);
		// do action on ulcConfigs
		action.execute(ulcConfigs);
	}

	/**
	 * Return the provision state of current node
	 */
	public short checkProvisionState() {
		// Returns 2 only when all 12 ports exist and are provisioned. Returns 1 as soon as one
		// port is missing or unprovisioned.
		short retValue = 2;

		// check each port
		for (int i = 0; i < phys.length; i++) {
			// One undiscovered port, the card is not fully provisioned
			if (phys[i] == null) {
				retValue = 1;
				break;
			} else {
				// One port is not provisioned, the card is not fully provisioned
				if (!phys[i].isProvisioned()) {
					retValue = 1;
					break;
				}
			}
		}

		return retValue;
	}

	public PhyNode getPhyNode(int port, int ifType) {
		// ifType is ignored, because each port holds only one node.
		return phys[port - 1];
	}

	public PhyNode getPhyNode(int ifIndex) {
		return CardNode.searchPhyFromList(phys, ifIndex);
	}

	public UlcConfigNode getUlcConfig(int port) {
		return ulcConfigs[port - 1];
	}
}
