/*
 * Represents a ten-port Ethernet card whose EtherPhyNode children sit in an array indexed by port
 * minus one. execute visits the card and then that array. checkProvisionState summarizes the
 * ports, and createData builds card data from the shelf handle, its group id and the slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ActiveEth10CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSActiveEth10CardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class ActiveEth10CardNode extends CardNode
	implements EtherCard
{
	public static final int MAX_ETHER_PORTS = 10;
	public static final String NODE_NAME       = "ActiveEth10CardNode";
	public EtherPhyNode[] ethers;

	/**
	 * Leaves the port array null, so adding or looking up ports needs an instance from create() or
	 * the int constructor.
	 */
	protected ActiveEth10CardNode() {
		this.ethers = null;
	}

	protected ActiveEth10CardNode(int numLGs)
	{
		super(numLGs);
		this.ethers = new EtherPhyNode[10];
	}

	public CardNode create()
	{
		return new ActiveEth10CardNode(10);
	}

	/**
	 * Ports are 1-based: port 1 goes to ethers[0], and a port outside 1..10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addPhyNode(EtherPhyNode ether)
	{
		ether.setParent(this);
		this.ethers[(ether.port - 1)] = ether;
	}

	public EtherPhyNode getEtherPhyNode(int port, int ifType) {
		return this.ethers[(port - 1)];
	}
	public String getNodeName() {
		return NODE_NAME;
	}

	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		action.execute(this.ethers);
	}

	public CSEntityData createData()
	{
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		ActiveEth10CardHandle handle = new ActiveEth10CardHandle(shelfHandle, groupId, this.slot);
		this.data = new CSActiveEth10CardData(handle);
		this.data.createAllAttributes();
		return this.data;
	}

	/**
	 * Returns 2 only when all ten slots are filled and provisioned; the first empty or
	 * unprovisioned slot gives 1.
	 */
	public short checkProvisionState()
	{
		short retValue = 2;

		for (int i = 0; i < this.ethers.length; i++) {
			if (this.ethers[i] == null) {
				retValue = 1;
				break;
			}if (!this.ethers[i].isProvisioned()) {
				retValue = 1;
				break;
			}
		}
		return retValue;
	}

	/**
	 * Only ifType 6 returns a node; any other ifType gives null.
	 */
	public PhyNode getPhyNode(int port, int ifType)
	{
		PhyNode phy = null;
		switch (ifType)
		{
		case 6:
			phy = this.ethers[(port - 1)];
			break;
		}

		return phy;
	}

	public PhyNode getPhyNode(int ifIndex)
	{
		return CardNode.searchPhyFromList(this.ethers, ifIndex);
	}
}
