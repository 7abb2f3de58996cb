/*
 * Represents a card holding one ONU line node, one Ethernet port, four POTS ports and an optional
 * DHCP client node. The addPhyNode overloads make this card each child's parent and store the
 * child, and the getters read those fields back. execute forwards an action from the card to its
 * line and port children. checkProvisionState reports whether the ONU, the Ethernet node and all
 * POTS slots are filled and provisioned, and createData builds the stored data from the shelf
 * group id and this slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZRG700CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientResourceNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.OnuPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;

@SuppressWarnings("serial")
public class Zrg700CardNode extends CardNode implements OnuCard, EtherCard, PotsCard, AtmCard
{
	public static final String NODE_NAME = "Zrg700CardNode";

	public OnuPhyNode onu = null;
	public EtherPhyNode ether = null;
	/**
	 * Four slots indexed by port minus one, so ports 1 to 4 are valid. Only the int constructor
	 * allocates this array.
	 */
	public PotsPhyNode pots[] = null;
	
	public IpDhcpClientResourceNode dhcpClient = null;	

	protected Zrg700CardNode() {
		super();
		
		this.shelf = 1;
		this.slot = 1;
		this.cardDorvovanType = 2003;
		this.cardLineType = 1;
	}
	
	public Zrg700CardNode(int numLGs) {
		super(numLGs);
		
		pots = new PotsPhyNode[4];
		
		this.shelf = 1;
		this.slot = 1;
		this.cardDorvovanType = 2003;
		this.cardLineType = 1;
	}
	
	public CardNode create() {
		return new Zrg700CardNode(1);
	}	
	
	public CSEntityData createData() {
		CardHandle handle = null;

		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();
		handle = new ZRG700CardHandle(shelfHandle, groupId, slot);

		this.data = new CSZRG700CardData((ZRG700CardHandle) handle);
		this.data.createAllAttributes();
				
		return this.data;
	}
	
	public String getNodeName() {
		return NODE_NAME;
	}
	
	public final void addPhyNode(EtherPhyNode ether) {
		ether.setParent(this);
		this.ether = ether;
	}

	@Override
	public final EtherPhyNode getEtherPhyNode(int port, int ifType) {
		// There is a single Ethernet node, so port and ifType are not used.
		return ether;
	}
	
	public final void addPhyNode(OnuPhyNode onu) {
		onu.setParent(this);
		this.onu = onu;
	}
	
	@Override
	public final OnuPhyNode getOnuPhyNode(int port) {
		return onu;
	}
	
	@Override
	public final void addPhyNode(PotsPhyNode pots) {
		pots.setParent(this);
		this.pots[pots.port-1] = pots;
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
		
		// These run after the card's own action: the ONU node, then the Ethernet node, and then
		// the POTS array is handed to the action.
		onu.execute(action);
		
		ether.execute(action);
		
		action.execute (pots);
	}

	@Override
	public AtmPhy getAtmPhyByLgId(int lgId) {
		// lgId is ignored, and the ONU node is returned as the card's ATM phy.
		return onu;
	}

	// 2: provisioned, 1: not provisioned
	@Override
	public short checkProvisionState()
	{
		short retValue = 2;
		
		// The check stops at the first absent or unprovisioned node: with the ONU and Ethernet
		// nodes provisioned but pots[3] null, the result is 1.
		if (onu == null || !onu.isProvisioned())
		{
			retValue = 1;
		}
		
		// Check the ether phy node
		if (retValue == 2)
		{
			if (ether == null || !ether.isProvisioned())
			{
				retValue = 1;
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
	
	// ifType values: 208 ONU, 6 Ethernet, 102 POTS
	@Override
	public PhyNode getPhyNode(int port, int ifType) 
	{
		PhyNode phy = null;

		if (ifType == 208)
		{
			phy = onu;
		}
		else if (ifType == 6)
		{
			phy = ether;
		}
		else if (ifType == 102)
		{
			// Port 4 reads pots[3], while port 5 throws ArrayIndexOutOfBoundsException. Ethernet
			// ignores the port, and an ifType outside the three listed returns null.
			phy = pots[port-1];
		}
		
		return phy;
	}
	
	@Override
	public PhyNode getPhyNode(int ifIndex) 
	{
		PhyNode phy = null;

		// The ONU node and the Ethernet node are tried first. Only if neither matches is the POTS
		// array passed to the inherited searchPhyFromList.
		if ((onu != null) &&
			(onu.ifIndex == ifIndex))
		{
			phy = onu;
		}
		else if ((ether != null) &&
			(ether.ifIndex == ifIndex))
		{
			phy = ether;
		}
		else if (pots != null)
		{
			phy = searchPhyFromList(pots, ifIndex);
		}
		
		return phy;
	}
}
