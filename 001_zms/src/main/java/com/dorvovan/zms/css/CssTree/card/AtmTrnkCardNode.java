/*
 * Models an ATM trunk card with up to four ATM ports, each a DS3 or SONET physical node, plus one
 * optional AAL5 proxy node. Adding a port node records the card's interface type, and for DS3 its
 * line type, from that node. createData later uses the card type to choose one of three builders,
 * and each builder picks its handle from that interface type. execute passes an action to the
 * superclass, then the port array, then the proxy. The lookups find nodes by port, logical group
 * id or ifIndex, checking the proxy before the array where both apply.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.E3Aal52Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.E3Aal5Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.E3Atm4PortPolyCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal52MultiModeCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal52SingleModeCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal5MultiModeCardHandle;
import com.dorvovan.zms.common.handles.OC3Aal5SingleModeCardHandle;
import com.dorvovan.zms.common.handles.OC3MultiModeCardHandle;
import com.dorvovan.zms.common.handles.OC3PolyCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.common.handles.T3Aal52Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.T3Aal5Atm4PortCardHandle;
import com.dorvovan.zms.common.handles.T3Atm4PortPolyCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE3Aal52Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSE3Aal5Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CSE3Atm4PortPolyCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal52MultiModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal52SingleModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal5MultiModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3Aal5SingleModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3MultiModeCardData;
import com.dorvovan.zms.cs.CsData.CSOC3PolyCardData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;
import com.dorvovan.zms.cs.CsData.CST3Aal52Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CST3Aal5Atm4PortCardData;
import com.dorvovan.zms.cs.CsData.CST3Atm4PortPolyCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.Aal5ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.Ds3AtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.Ds3PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.SonetPhyNode;

/**
 *	This class represents the configuration data for an ATM trunk card.
 */
public final class AtmTrnkCardNode extends CardNode implements Ds3Card, SonetCard, AtmCard, Aal5ProxyCard
{
	/**
	 * Port count used by create(), so every instance it builds has four slots.
	 */
	public static final int MAX_PORTS = 4;
	public static final String NODE_NAME = "AtmTrnkCardNode";

	public AtmPhy atmPhys[];
	public Aal5ProxyPhyNode aal5Proxy = null;


	/**
	 * This constructor leaves atmPhys unallocated and presets the interface type to 13. Instances
	 * built by create() use the protected constructor, which does allocate the array.
	 */
	public AtmTrnkCardNode()
	{
		this.cardInterfaceType = 13;
	}

	protected AtmTrnkCardNode(int max_phy_ports)
	{
		super(max_phy_ports);
		this.atmPhys = new AtmPhy[max_phy_ports];
	}

	/**
	 * @see com.dorvovan.zms.css.CssTree.card.CardNode#create()
	 */
	public CardNode create()
	{
		return new AtmTrnkCardNode(MAX_PORTS);
	}

	public String getNodeName()
	{
		return NODE_NAME;
	}

	public void execute(NodeAction actionObject)throws CSSException
	{
		super.execute(actionObject);
		// The whole array is passed, including the empty slots of ports not yet added.
		actionObject.execute(atmPhys);
		if (aal5Proxy != null)
			aal5Proxy.execute(actionObject);
		}

	public void addPhyNode(Ds3PhyNode phy)
	{
		phy.setParent(this);
		// The cast accepts only Ds3AtmPhyNode, the type createDs3PhyNode returns; any other
		// Ds3PhyNode subclass throws ClassCastException.
		atmPhys[phy.port - 1] = (Ds3AtmPhyNode) phy;
		// The last port added sets the card's interface type, so when DS3 and SONET nodes are
		// mixed, the type of whichever came last is kept.
		setInterfaceType(phy);
	}

	public Ds3PhyNode getDs3PhyNode(int port)
	{
		// Returns null for an empty port and throws ClassCastException if the port holds a node
		// that is not a Ds3AtmPhyNode.
		return (Ds3AtmPhyNode) atmPhys[port - 1];
	}

	public Ds3PhyNode createDs3PhyNode()
	{
		return new Ds3AtmPhyNode();
	}

	public void addPhyNode(SonetPhyNode phy)
	{
		phy.setParent(this);
		this.atmPhys[phy.port - 1] = phy;
		setInterfaceType(phy);
	}

	public SonetPhyNode getSonetPhyNode(int port)
	{
		// Throws ClassCastException if the port holds a node that is not a SonetPhyNode.
		return (SonetPhyNode) this.atmPhys[port - 1];
	}

	public AtmPhy getAtmPhyByLgId(int lgId)
	{
		AtmPhy phy = null;

		// The proxy is checked first, so it wins over any port node with the same logical group
		// id.
		if((aal5Proxy != null) && (aal5Proxy.lgId == lgId))
		{
			phy = aal5Proxy;
		}
		else
		{
			phy = CardNode.searchAtmPhyByLgId(atmPhys, lgId);
		}
		return phy;
	}

	public final CSEntityData createData()
	{
		switch(cardDorvovanType)
		{
			case 8:
				data = createCellRelayCard();
				break;

			case 15:
				data = createAal5Card();
				break;

			case 16:
				data = createAal5Aal2Card();
				break;

			default:
				data = null;
				break;
		}
		// Attributes are created here rather than in the builders, so calling a builder directly
		// returns data whose attributes are not yet created.
		if (data != null)
			data.createAllAttributes();
		return data;
	}

	public final CSCardData createCellRelayCard()
	{
		CardHandle handle = null;
		CSCardData card = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		// Interface type 7 selects the T3 handle, 12 the E3 handle, 13 the OC3 poly handle and 14
		// the OC3 multi mode handle; any other value falls back to OC3 poly.
		switch(cardInterfaceType)
		{
			case 7:
				handle = new T3Atm4PortPolyCardHandle(shelfHandle, groupId, slot);
				card = new CST3Atm4PortPolyCardData((T3Atm4PortPolyCardHandle) handle);
				break;

			case 12:
				handle = new E3Atm4PortPolyCardHandle(shelfHandle, groupId, slot);
				card = new CSE3Atm4PortPolyCardData((E3Atm4PortPolyCardHandle) handle);
				break;

			case 13:
				handle = new OC3PolyCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3PolyCardData((OC3PolyCardHandle) handle);
				break;

			case 14:
				handle = new OC3MultiModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3MultiModeCardData((OC3MultiModeCardHandle) handle);
				break;

			default:
				handle = new OC3PolyCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3PolyCardData((OC3PolyCardHandle) handle);
				break;
		}
		return card;
	}

	public final CSCardData createAal5Card()
	{
		CardHandle handle = null;
		CSCardData card = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		// Same mapping as the cell relay builder with the AAL5 handles, and an unknown interface
		// type falls back to the single mode handle.
		switch(cardInterfaceType)
		{
			case 7:
				handle = new T3Aal5Atm4PortCardHandle(shelfHandle, groupId, slot);
				card = new CST3Aal5Atm4PortCardData((T3Aal5Atm4PortCardHandle) handle);
				break;

			case 12:
				handle = new E3Aal5Atm4PortCardHandle(shelfHandle, groupId, slot);
				card = new CSE3Aal5Atm4PortCardData((E3Aal5Atm4PortCardHandle) handle);
				break;

			case 13:
				handle = new OC3Aal5SingleModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3Aal5SingleModeCardData((OC3Aal5SingleModeCardHandle) handle);
				break;

			case 14:
				handle = new OC3Aal5MultiModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3Aal5MultiModeCardData((OC3Aal5MultiModeCardHandle) handle);
				break;

			default:
				handle = new OC3Aal5SingleModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3Aal5SingleModeCardData((OC3Aal5SingleModeCardHandle) handle);
				break;
		}
		return card;
	}

	public final CSCardData createAal5Aal2Card()
	{
		CardHandle handle = null;
		CSCardData card = null;
		ShelfHandle shelfHandle = createShelfHandle();
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		// Same mapping with the AAL5/AAL2 handles, again falling back to single mode.
		switch(this.cardInterfaceType)
		{
			case 7:
				handle = new T3Aal52Atm4PortCardHandle(shelfHandle, groupId, slot);
				card = new CST3Aal52Atm4PortCardData((T3Aal52Atm4PortCardHandle) handle);
				break;

			case 12:
				handle = new E3Aal52Atm4PortCardHandle(shelfHandle, groupId, slot);
				card = new CSE3Aal52Atm4PortCardData((E3Aal52Atm4PortCardHandle) handle);
				break;

			case 13:
				handle = new OC3Aal52SingleModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3Aal52SingleModeCardData((OC3Aal52SingleModeCardHandle) handle);
				break;

			case 14:
				handle = new OC3Aal52MultiModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3Aal52MultiModeCardData((OC3Aal52MultiModeCardHandle) handle);
				break;

			default:
				handle = new OC3Aal52SingleModeCardHandle(shelfHandle, groupId, slot);
				card = new CSOC3Aal52SingleModeCardData((OC3Aal52SingleModeCardHandle) handle);
				break;
		}
		return card;
	}

	private void setInterfaceType(Ds3PhyNode phy)
	{
		// DS3 line types map to T3, E3 line types map to E3
		switch(phy.getDs3LineType())
		{
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// Example: a DS3 line type of 3 gives interface type 7 and card line type 7, while
				// a line type of 7 gives interface type 12 and card line type 6.
				this.cardInterfaceType = 7;
				this.cardLineType = 7;
				break;

			case 6:
			case 7:
			case 8:
				this.cardInterfaceType = 12;
				this.cardLineType = 6;
				break;

			default:
				// An unknown line type still selects interface type 7 but leaves cardLineType at
				// whatever value it held before.
				this.cardInterfaceType = 7;
				break;
		}
	}

	private void setInterfaceType(SonetPhyNode phy)
	{
		// medium line type 4 is multi mode
		if(phy.getSonetMediumLineType() == 4)
		{
			this.cardInterfaceType = 14;
		}
		else
		{
			// Any other medium line type gives 13, which the builders map to the OC3 poly or
			// single mode handles.
			this.cardInterfaceType = 13;
		}
	}

	/**
	 * this method will return a 1 if any of the ATM trunk ports are not configured and a 2
	 * if all of the ports have been configured.
	 */
	public short checkProvisionState()
	{
		short retValue = 2;
		// Two ports are checked unless the interface type is 7 or 12, in which case four are
		// checked. Example: an OC3 card with ports 1 and 2 provisioned and ports 3 and 4 empty
		// returns 2.
		int loopMax = 2;

		if((this.cardInterfaceType == 12) ||
			(this.cardInterfaceType == 7) )
		{
			loopMax = 4;
		}
		for(int i=0; i<loopMax; i++)
		{
			if(this.atmPhys[i] == null)
			{
				retValue = 1;
				break;
			}
			else
			{
				// A present but unprovisioned port counts the same as an absent one.
				if(((PhyNode) this.atmPhys[i]).isProvisioned() == false)
				{
					retValue = 1;
					break;
				}
			}
		}
		return retValue;
	}

	public PhyNode getPhyNode(int port, int ifType)
	{
		// Passing 0 as the extension means this overload never returns the proxy for interface
		// type 53.
		return this.getPhyNode(port, ifType, 0);
	}

	public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
	{
		PhyNode phy = null;
		if(ifType == 30 || ifType == 39)
		{
			// Interface types 30 and 39 both read the port array; any type other than these and 53
			// returns null.
			phy = (PhyNode) this.atmPhys[port - 1];
		}
		else
		if((ifType == 53))
		{
			if(ifTypeExt == 2)
			{
				phy = this.aal5Proxy;
			}
		}
		return phy;
	}

	public PhyNode getPhyNode(int ifIndex)
	{
		PhyNode phy = null;
		if((aal5Proxy != null) && (aal5Proxy.ifIndex == ifIndex))
		{
			phy = this.aal5Proxy;
		}
		else
		{
			// An AtmPhy[] cannot be used as a PhyNode[], so the entries are copied into a new
			// PhyNode array first; an entry that is not a PhyNode would throw ArrayStoreException.
			phy = CardNode.searchPhyFromList(java.util.Arrays.copyOf(this.atmPhys, this.atmPhys.length, PhyNode[].class), ifIndex);
		}
		return phy;
	}

	public Aal5ProxyPhyNode getAal5ProxyPhyNode()
	{
		return this.aal5Proxy;
	}

	public void addPhyNode(Aal5ProxyPhyNode phy)
	{
		// A second proxy replaces the first, and passing null throws NullPointerException at
		// setParent.
		this.aal5Proxy = phy;
		this.aal5Proxy.setParent(this);
	}

	/** Create the associated Sonet physical configuration data type
	 *  for this card.
	 */
	public final CSSonetPhysicalData createSonetPhyData()
	{
		CSSonetPhysicalData phy = null;

		// Dependent handles have the same groupId as the parent
		CardHandle parentHandle = (CardHandle) this.data.getHandle();
		SonetOC3PhysicalHandle handle = new SonetOC3PhysicalHandle();
		handle.setGroupId(parentHandle.getGroupId().getCurrentValue());
		// dependent handle is owned by the parent
		handle.setParentHandle(parentHandle);

		phy = new CSSonetOC3PhysicalData(handle);

		phy.createAllAttributes();
		return phy;
	}

}
