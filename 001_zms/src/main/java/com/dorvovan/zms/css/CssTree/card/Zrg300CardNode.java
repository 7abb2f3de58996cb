/*
 * Represents a card holding one ADSL line node, two Ethernet ports, two POTS ports and an optional
 * DHCP client node. Each addPhyNode overload makes this card the child's parent and stores the
 * child, and the matching getters read the same fields back, so a child must be added before it
 * can be looked up. execute passes an action from the card down to its line and port children.
 * checkProvisionState reports on the ADSL node and every port slot, and createData builds the
 * card's stored data from the shelf's group id and this slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG300CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZRG300CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientResourceNode;
import com.dorvovan.zms.css.CssTree.physical.AdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

@SuppressWarnings("serial")
public class Zrg300CardNode extends CardNode implements AdslCard, EtherCard, PotsCard
{
	public static final String NODE_NAME = "Zrg300CardNode";

	public AdslPhyNode adsl = null;
	/**
	 * Indexed by port minus one, so ports 1 and 2 use indexes 0 and 1. Only the int constructor
	 * allocates this array and pots; the protected constructor leaves both null.
	 */
	public EtherPhyNode ethers[] = null;
	public PotsPhyNode pots[] = null;

	public IpDhcpClientResourceNode dhcpClient = null;
	
	protected Zrg300CardNode() {
		super();
		
		this.shelf = 1;
		this.slot = 1;
		this.cardDorvovanType = 8002;
		this.cardLineType = 1;
	}
	
	public Zrg300CardNode(int numLGs)  {
		super(numLGs);
		
		ethers = new EtherPhyNode[2];
		pots = new PotsPhyNode[2];
		
		this.shelf = 1;
		this.slot = 1;
		this.cardDorvovanType = 8002;
		this.cardLineType = 1;
		
	}
	
	public CardNode create() {
		return new Zrg300CardNode(1);
	}	
	
	public CSEntityData createData() {
		CardHandle handle = null;

		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		handle = new ZRG300CardHandle(shelfHandle, groupId, slot);

		this.data = new CSZRG300CardData((ZRG300CardHandle) handle);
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
	
	public final void addPhyNode(AdslPhyNode adsl) {
		adsl.setParent(this);
		this.adsl = adsl;
	}
	
	@Override
	public final AdslPhyNode getAdslPhyNode(int port) {
		return adsl;
	}
	
	@Override
	public final void addPhyNode(DSLPhyNode phy) {
		// The first DSL node becomes a new AdslPhyNode that copies its identity fields and shares
		// its attrs map rather than copying it. Later calls merge their attrs in with putAll, so a
		// repeated key takes the later value.
		if (this.adsl == null)
		{
			adsl = new AdslPhyNode();
			
			adsl.action = phy.action;
			adsl.ifIndex = phy.ifIndex;
			adsl.lgId = phy.lgId;
			adsl.port = phy.port;
			adsl.shelf = phy.shelf;
			adsl.slot = phy.slot;
			adsl.subPort = phy.subPort;
			adsl.ifType = phy.ifType;
			adsl.ifTypeExt = phy.ifTypeExt;
			adsl.attrs = phy.attrs;
			adsl.setParent(this);
		}
		else
		{
			this.adsl.attrs.putAll(phy.attrs);
		}
	}
	
	@Override
	public XdslPhyNode getXdslPhy(int port, int ifType) {
		return adsl;
	}
	
	public final void addPhyNode(PotsPhyNode voice) {
		voice.setParent(this);
		this.pots[voice.port-1] = voice;
	}
	
	@Override
	public final PotsPhyNode getPotsPhyNode(int port) {
		return pots[port-1];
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
		
		// The card's own action runs first, then the ADSL node, then the POTS array and the
		// Ethernet array.
		adsl.execute(action);
		
		action.execute (pots);
		action.execute (ethers);
	}

	@Override
	public AtmPhy getAtmPhyByLgId(int lgId) {
		// lgId is ignored, and the single ADSL node serves every group.
		return adsl;
	}

	// 2: provisioned, 1: not provisioned
	@Override
	public short checkProvisionState()
	{
		short retValue = 2;
		
		// The check stops at the first gap: a provisioned ADSL node with ethers[1] still null
		// yields 1, and the POTS check is skipped.
		if (adsl == null || !adsl.isProvisioned())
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
			for (int i = 0; i < pots.length; i++)
			{
				if (pots[i] == null || !pots[i].isProvisioned())
				{
					retValue = 1;
					break;
				}
			}
		}
		
		return retValue;
	}
	
	// ifType values: 94 ADSL, 6 Ethernet, 102 POTS
	@Override
	public PhyNode getPhyNode(int port, int ifType) 
	{
		PhyNode phy = null;

		if (ifType == 94)
		{
			phy = adsl;
		}
		else if (ifType == 6)
		{
			// Port 2 reads ethers[1], while port 0 or 3 throws ArrayIndexOutOfBoundsException. An
			// ifType outside the three listed returns null.
			phy = ethers[port-1];
		}
		else if (ifType == 102)
		{
			phy = pots[port-1];
		}
		
		return phy;		
	}

	@Override
	public PhyNode getPhyNode(int ifIndex) {
		
		PhyNode phy = null;

		// Only the ADSL node is matched by ifIndex, and any other value returns null.
		if ((adsl != null) &&
			(adsl.ifIndex == ifIndex))
		{
			phy = adsl;
		}
		
		return phy;
	}
}
