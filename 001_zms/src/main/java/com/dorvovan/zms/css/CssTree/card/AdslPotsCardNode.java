/*
 * Models an ADSL card that also carries POTS ports. It keeps one POTS physical node per port in an
 * array beside the ADSL ports held by the superclass, storing each node at index port minus one.
 * execute hands an action first to the superclass and then to the POTS array. createData picks the
 * handle and data classes from the card type and, for several card types, from a sub-type that
 * getCardSubType takes from the stored line type, a device poll or a fallback. updateAttrs copies
 * the card line type into the data built by createData, so createData must run first.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslAC6MalcPotsCardHandle;
import com.dorvovan.zms.common.handles.AdslCTMalcPots64PortCardHandle;
import com.dorvovan.zms.common.handles.AdslPots48PortCardHandle;
import com.dorvovan.zms.common.handles.AdslPots96PortCardHandle;
import com.dorvovan.zms.common.handles.BondedAdslCardHandle;
import com.dorvovan.zms.common.handles.BondedAdslPotsCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72BCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdsl72CardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedAdslPotsCardHandle;
import com.dorvovan.zms.common.handles.mxk.MxBondedBAdslCardHandle;
import com.dorvovan.zms.cs.CsData.CSAdslAC6MalcPotsCardData;
import com.dorvovan.zms.cs.CsData.CSAdslCTMalcPots64PortCardData;
import com.dorvovan.zms.cs.CsData.CSAdslPots48PortCardData;
import com.dorvovan.zms.cs.CsData.CSAdslPots96PortCardData;
import com.dorvovan.zms.cs.CsData.CSBondedAdslCardData;
import com.dorvovan.zms.cs.CsData.CSBondedAdslPotsCardData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcXdsl48PortCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72BCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdsl72CardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedAdslPotsCardData;
import com.dorvovan.zms.cs.CsData.mxk.CSMxBondedBAdslCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

/**
 *	This class represents the configuration data for the ADSL+POTS card.
 */
public final class AdslPotsCardNode extends AdslCardNode implements PotsCard
{
	public static final String NODE_NAME = "AdslPotsCardNode";

	// number of potsPhyNodes, this should be the same as the number of adslPhys in super class
	public PotsPhyNode potsPhys[];

	/**
	 * The POTS array is sized from max_phy_ports as set by the superclass constructor, so both
	 * port lists have the same length and share 1-based port numbering.
	 */
	protected AdslPotsCardNode(int numPorts)
	{
		super(numPorts);
		this.potsPhys = new PotsPhyNode[max_phy_ports];
	}

	/**
	 * @see com.dorvovan.zms.css.CssTree.card.CardNode#create()
	 */
	public CardNode create()
	{
		// Builds a fresh, empty node with the same port count; no port nodes or data are carried
		// over.
		return new AdslPotsCardNode(max_phy_ports);
	}

	public String getNodeName()
	{
		return NODE_NAME;
	}

	public void execute(NodeAction actionObject) throws CSSException
	{
		super.execute(actionObject);
		// Only slot 0 is tested, so the POTS nodes reach the action only when port 1 has a POTS
		// node.
		if(potsPhys != null && potsPhys[0] != null)
		{
			actionObject.execute(potsPhys);
		}
	}

	public void addPhyNode(PotsPhyNode phy)
	{
		phy.setParent(this);
		// Ports are 1-based: port 0 or a port above the port count throws
		// ArrayIndexOutOfBoundsException, and adding a second node for a port replaces the first.
		potsPhys[phy.port - 1] = phy;
	}

	public PotsPhyNode getPotsPhyNode(int port)
	{
		// Returns null for a port that has no POTS node yet.
		return potsPhys[port - 1];
	}

	public final CSEntityData createData()
	{
		CardHandle handle = null;
	    ShelfHandle shelfHandle = createShelfHandle();
		// Every handle built below takes this group id together with the shelf handle and the
		// slot.
		int groupId = shelfHandle.getGroupId().getCurrentValue();

		switch(cardDorvovanType)
		{
			// Each branch builds a handle, wraps it in the matching data object stored in the
			// inherited data field, and creates all attributes before that object is returned.
			case 5005:
				handle = new AdslPots48PortCardHandle(shelfHandle, groupId, slot);
				data = new CSAdslPots48PortCardData((AdslPots48PortCardHandle) handle);
				data.createAllAttributes();
				break;

			case 5016:
				handle = new AdslAC6MalcPotsCardHandle(shelfHandle, groupId, slot);
				data = new CSAdslAC6MalcPotsCardData((AdslAC6MalcPotsCardHandle) handle);
				data.createAllAttributes();
				break;

			case 5021:
				handle = new AdslCTMalcPots64PortCardHandle(shelfHandle, groupId, slot);
				data = new CSAdslCTMalcPots64PortCardData((AdslCTMalcPots64PortCardHandle) handle);
				data.createAllAttributes();
				break;

			case 5036:
			case 5038:
			case 5039:
			case 5065:
			case 5073:

				// The sub-type is also kept in cardInterfaceType, and getting it may poll the
				// device over the network.
				cardInterfaceType = getCardSubType();

				// POTS capable sub-types
				if(cardInterfaceType == 5044 ||
				   cardInterfaceType == 5045 ||
				   cardInterfaceType == 5083
				  )
				{
					handle = new AdslPots96PortCardHandle(shelfHandle, groupId, slot);
					data = new CSAdslPots96PortCardData((AdslPots96PortCardHandle) handle);
					data.createAllAttributes();
				}
				else
				{
					handle = new MalcXdsl48PortCardHandle(shelfHandle, groupId, slot);
					data = new CSMalcXdsl48PortCardData((MalcXdsl48PortCardHandle) handle);
					data.createAllAttributes();
				}
				break;
			case 5080:
			case 5081:
				cardInterfaceType = getCardSubType();

				if (cardInterfaceType == 5044 ||
				  cardInterfaceType == 5045 ||
				  cardInterfaceType == 5083)
				{
					handle = new BondedAdslPotsCardHandle(shelfHandle, groupId, slot);
					data = new CSBondedAdslPotsCardData((BondedAdslPotsCardHandle) handle);
					data.createAllAttributes();
				}
				else
				{
					handle = new BondedAdslCardHandle(shelfHandle, groupId,slot);
					data = new CSBondedAdslCardData((BondedAdslCardHandle) handle);
					data.createAllAttributes();
				}
				break;
			case 10202:
        cardInterfaceType = getCardSubType();
        if (cardInterfaceType == 5044 ||
          cardInterfaceType == 5045 ||
          cardInterfaceType == 5083)
        {
          handle = new MxBondedAdslPotsCardHandle(shelfHandle, groupId, slot);
          data = new CSMxBondedAdslPotsCardData((MxBondedAdslPotsCardHandle) handle);
          data.createAllAttributes();
        }
        else
        {
          handle = new MxBondedAdslCardHandle(shelfHandle, groupId, slot);
          data = new CSMxBondedAdslCardData((MxBondedAdslCardHandle) handle);
          data.createAllAttributes();
        }
        break;
      case 10206:
        cardInterfaceType = getCardSubType();
        // For this card type only sub-type 5045 selects the POTS handle; 5044 and 5083, which
        // select it for 10202, fall through to the non-POTS handle here.
        if (cardInterfaceType == 5045)
        {
          handle = new MxBondedAdslPotsCardHandle(shelfHandle, groupId, slot);
          data = new CSMxBondedAdslPotsCardData((MxBondedAdslPotsCardHandle) handle);
          data.createAllAttributes();
        }
        else
        {
          handle = new MxBondedBAdslCardHandle(shelfHandle, groupId, slot);
          data = new CSMxBondedBAdslCardData((MxBondedBAdslCardHandle) handle);
          data.createAllAttributes();
        }
        break;
      case 10212:
        handle = new MxBondedAdsl72CardHandle(shelfHandle, groupId, slot);
        data = new CSMxBondedAdsl72CardData((MxBondedAdsl72CardHandle) handle);
        data.createAllAttributes();
        break;
      case 10225:
        handle = new MxBondedAdsl72BCardHandle(shelfHandle, groupId, slot);
        data = new CSMxBondedAdsl72BCardData((MxBondedAdsl72BCardHandle) handle);
        data.createAllAttributes();
        break;
      default:
			// An unknown card type clears data and returns null, so callers must handle a null
			// result.
			data = null;
			break;
		}
		return data;
	}

	public PhyNode getPhyNode(int port, int ifType)
	{
		// POTS interface types are served from this card's own list
		if(potsPhys != null &&
			(ifType == 102 || ifType == 101 ||
			 ifType == 100))
		{
			// The entry is null when that port has no POTS node; every other interface type is
			// resolved by the superclass.
			return potsPhys[port - 1];
		}
		else
		{
			return super.getPhyNode(port, ifType);
		}
	}

	public PhyNode getPhyNode(int ifIndex)
	{
		// The superclass lists are searched first, so a POTS node is found by ifIndex only when no
		// superclass node matches it.
		PhyNode phy = super.getPhyNode(ifIndex);
		if(phy == null)
		{
			phy = CardNode.searchPhyFromList(potsPhys, ifIndex);
		}
		return phy;
	}

	public void updateAttrs()
	{
		super.updateAttrs();

		// Only these card types copy the line type; the others handled by createData, such as
		// 5038, 5039, 10212 and 10225, leave the data's line type as it was.
		if (getCardDorvovanType() == 5036 || getCardDorvovanType() == 5065 || getCardDorvovanType() == 5073 || getCardDorvovanType() == 5080 || getCardDorvovanType() == 5081 || getCardDorvovanType() == 10202 || getCardDorvovanType() == 10206)
		{
			// The cast assumes createData has already stored a CSCardData in data. Line types
			// other than 20, 21, 40 and 1 are never copied.
			if (getCardLineType() == 20)
				((CSCardData)data).setCardLineType(20);
			else if (getCardLineType() == 21)
				((CSCardData)data).setCardLineType(21);
			else if (getCardLineType() == 40)
				((CSCardData)data).setCardLineType(40);
			else if (getCardLineType() == 1)
				((CSCardData)data).setCardLineType(1);
		}
	}

	public int getCardSubType()
	{
		// a known line type determines the sub-type without polling the device
		if(cardLineType == 20)
		{
			// Line type 20 maps to 5044, 21 to 5045 and 40 to 5083, which are exactly the
			// sub-types createData treats as POTS capable, so no device poll is made for them.
			return 5044;
		}
		else
		if(cardLineType == 21)
		{
			return 5045;
		}
		else
		if(cardLineType == 40)
		{
			return 5083;
		}

		// Any other line type, including 1, leads to a poll using the device's IP address and
		// preferred community for this shelf and slot.
		try
		{
			final CSDeviceData device = (CSDeviceData)this.getDeviceNode().data;
			final String deviceIp = device.getDeviceIP().getCurrentValue();
			final String deviceCommunity = device.getPrefCommName().getCurrentValue();
			return NWSUtils.getCardSubType(deviceIp, deviceCommunity, 0, shelf, slot);
		}
		catch(Exception e)
		{
			// Under various conditions the device is not allowing ZMS to poll for the
			// card sub-type.
			int cardSubType = 5036;
			// Any exception, including a failure to read the device data, lands here. With no POTS
			// node on port 1 the result stays 5036 and createData builds a non-POTS handle. With
			// one, it becomes 5045 and the POTS handle is chosen.
			if(potsPhys == null || potsPhys[0] == null)
			{
				// The card is not provisioned for POTS, therefore it must be an ADSL 48A card.
				// We are guessing about this - if the card is not provisioned, there is no way
				// of knowing what subtype this is. :-(
			}
			else
			{
				cardSubType = 5045;
			}
			Debug.trace("ConfigSyncService", 1,
				"Device is not allowing ZMS to poll cardSubType.  Card is being added as a "
				+ (cardSubType == 5036 ? "ADSL 48A" : "ADSL+POTS PV"));
			return cardSubType;
		}
	}
}
