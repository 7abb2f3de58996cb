/*
 * Represents a card holding one VDSL line node, two Ethernet ports, one POTS node and an optional
 * DHCP client node. The addPhyNode overloads set this card as each child's parent and store the
 * child, and the getters return those fields. execute sends an action from the card to the VDSL,
 * Ethernet and POTS children. checkProvisionState reports whether all of them are present and
 * provisioned, and createData derives the card's stored data from the shelf handle's group id and
 * this slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG500CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZRG500CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientResourceNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

@SuppressWarnings("serial")
public class Zrg500CardNode extends CardNode implements VdslCard, EtherCard, PotsCard
{
	public static final String NODE_NAME = "Zrg500CardNode";

	public VdslPhyNode vdsl = null;
	public EtherPhyNode ethers[] = null;
	/**
	 * This is a single node, not an array, so every POTS port number resolves to it.
	 */
	public PotsPhyNode pots = null;

	public IpDhcpClientResourceNode dhcpClient = null;
	
	protected Zrg500CardNode() {
		super();
		
		this.shelf = 1;
		this.slot = 1;
		this.cardDorvovanType = 8001;
		this.cardLineType = 1;
	}
	
	public Zrg500CardNode(int numLGs)  {
		super(numLGs);
		
		// Ethernet slots are indexed by port minus one, so the valid ports are 1 and 2. POTS stays
		// empty until addPhyNode(PotsPhyNode) runs.
		ethers = new EtherPhyNode[2];
		pots = null;
		
		this.shelf = 1;
		this.slot = 1;
		this.cardDorvovanType = 8001;
		this.cardLineType = 1;
	}
	
	public CardNode create() {
		return new Zrg500CardNode(1);
	}	
	
	public CSEntityData createData() {
		CardHandle handle = null;

		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		handle = new ZRG500CardHandle(shelfHandle, groupId, slot);

		// The new data is kept in the inherited data field as well as being returned.
		this.data = new CSZRG500CardData((ZRG500CardHandle) handle);
		this.data.createAllAttributes();
				
		return this.data;
	}
	
	public String getNodeName() {
		return NODE_NAME;
	}
	
	public final void addPhyNode(EtherPhyNode ether) {
		ether.setParent(this);
		this.ethers[ether.port-1] = ether;
	}

	@Override
	public final EtherPhyNode getEtherPhyNode(int port, int ifType) {
		return ethers[port-1];
	}
	
	public final void addPhyNode(VdslPhyNode vdsl) {
		vdsl.setParent(this);
		this.vdsl = vdsl;
	}
	
	@Override
	public final VdslPhyNode getVdslPhyNode(int port) {
		return vdsl;
	}
	
	@Override
	public final void addPhyNode(DSLPhyNode phy) {
		// Unlike the ADSL cards, no node is created here. A DSL node's attrs are merged into the
		// existing VDSL node, so addPhyNode(VdslPhyNode) has to come first, and a repeated key
		// takes the new value.
		this.vdsl.attrs.putAll(phy.attrs);
	}
	
	@Override
	public XdslPhyNode getXdslPhy(int port, int ifType) {
		return vdsl;
	}
	
	public final void addPhyNode(PotsPhyNode pots) {
		pots.setParent(this);
		this.pots = pots;
	}
	
	@Override
	public final PotsPhyNode getPotsPhyNode(int port) {
		return pots;
	}

	public final void addDhcpClientNode(IpDhcpClientResourceNode node) {
		node.setParent(this);
		this.dhcpClient = node;
	}
	
	public final IpDhcpClientResourceNode getIpDhcpClientResourceNode() {
		return ( this.dhcpClient );
	}

	@Override
	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		
		// Calls run in this order: the card action, the VDSL node, the Ethernet array, then the
		// POTS node.
		vdsl.execute(action);
		
		action.execute (ethers);
		
		pots.execute(action);
	}

	@Override
	public AtmPhy getAtmPhyByLgId(int lgId) {
		return vdsl;
	}

	// 2: provisioned, 1: not provisioned
	@Override
	public short checkProvisionState()
	{
		short retValue = 2;
		
		// Each later check runs only while the result is still 2, so the first absent or
		// unprovisioned child settles it. With vdsl null the answer is 1, and ethers and pots are
		// never examined.
		if (vdsl == null || !vdsl.isProvisioned())
		{
			retValue = 1;
		}
		
		// Check ethers
		if (retValue == 2)
		{
			for (int i = 0; i < ethers.length; i++)
			{
				if (ethers[i] == null || !ethers[i].isProvisioned())
				{
					retValue = 1;
					break;
				}
			}
		}
		
		// Check pots
		if (retValue == 2)
		{
			if (pots == null || !pots.isProvisioned())
			{
				retValue = 1;
			}
		}
		
		return retValue;
	}
	
	// ifType values: 97 VDSL, 6 Ethernet, 102 POTS
	@Override
	public PhyNode getPhyNode(int port, int ifType) 
	{
		PhyNode phy = null;

		if (ifType == 97)
		{
			phy = vdsl;
		}
		else if (ifType == 6)
		{
			phy = ethers[port-1];
		}
		else if (ifType == 102)
		{
			// The port is not used for POTS, so port 5 with ifType 102 still returns the one POTS
			// node.
			phy = pots;
		}
		
		return phy;		
	}
	
	@Override
	public PhyNode getPhyNode(int ifIndex) {
		
		PhyNode phy = null;

		if ((vdsl != null) &&
			(vdsl.ifIndex == ifIndex))
		{
			phy = vdsl;
		}
		
		return phy;
	}
}
