/*
 * Models one card with a single ONU port, two Ethernet ports, four POTS ports and an optional DHCP
 * client node, and links each added child back to the card as its parent. The public constructor
 * sizes the port arrays. Add methods file Ethernet and POTS nodes by their 1-based port, and
 * lookups read from the same slots. execute and checkProvisionState walk the children in a fixed
 * order: ONU, then Ethernet, then POTS. createData builds the card's data object from a shelf
 * handle and the card's slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG800CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZRG800CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientResourceNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.OnuPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;

public class Zrg800CardNode extends CardNode implements OnuCard, EtherCard,
                                                        PotsCard, AtmCard
{
    public static final String NODE_NAME = "Zrg800CardNode";


    public OnuPhyNode          onu     = null;
    /**
     * Holds two entries once the public constructor runs; port N is stored at index N-1.
     */
    public EtherPhyNode []     ethers  = null;
    /**
     * Holds four entries once the public constructor runs; port N is stored at index N-1.
     */
    public PotsPhyNode []      pots    = null;
    public IpDhcpClientResourceNode dhcpClient = null;
    
    
    /**
     * Leaves the Ethernet and POTS arrays null, so methods that index them need an instance built
     * with the public constructor.
     */
    protected Zrg800CardNode() {
        
        ethers  = null;
        pots    = null;
        shelf = 1;
        slot  = 1;
        cardDorvovanType       = 8004;
        cardLineType        = 1;
        dhcpClient = null;
    }

    public Zrg800CardNode(int numLGs)
    {
        // numLGs goes to CardNode; the port array sizes, shelf 1 and slot 1 are fixed here
        // whatever numLGs is.
        super(numLGs);
        ethers  = new EtherPhyNode[2];
        pots    = new PotsPhyNode [4];
        shelf = 1;
        slot  = 1;
        cardDorvovanType       = 8004;
        cardLineType        = 1;
        dhcpClient = null;
        
    }

    public CardNode create() {
        // Returns a new card built with one LG, not a copy of this one.
        return new Zrg800CardNode(1);
	}

    public CSEntityData createData()
    {
        CardHandle ch = null;
        // The shelf's group id and this card's slot together form the card handle.
        ShelfHandle sh = createShelfHandle();
        int groupId = sh.getGroupId().getCurrentValue();
        ch = new ZRG800CardHandle(sh, groupId, slot);
        // The result is stored in the data field as well as returned, so later updateAttrs or
        // dataToString calls see this same object.
        data = new CSZRG800CardData((ZRG800CardHandle)ch);
        
        data.createAllAttributes();
        
        return data;
	}
    
    public String getNodeName() {
        return NODE_NAME;
	}

    public final void addPhyNode(EtherPhyNode ether) {
        ether.setParent(this);
        // Port numbers are 1-based, so port 2 goes to index 1. Ports outside 1–2 throw
        // ArrayIndexOutOfBoundsException, and a second node on the same port replaces the first.
        ethers[ether.port-1] = ether;
        
	}

    public final EtherPhyNode getEtherPhyNode(int port, int ifType) {
        // ifType is not used; only the port picks the slot.
        return ethers[port-1];
	}

    public final void addPhyNode(OnuPhyNode onu) {
        onu.setParent(this);
        this.onu = onu;
        
	}

    public final OnuPhyNode getOnuPhyNode(int port) {
        // The card has one ONU, so port is not used.
        return onu;
	}

    public final void addPhyNode(PotsPhyNode potsPhy) {
        potsPhy.setParent(this);
        // Valid ports are 1–4; port 4 goes to index 3.
        pots[potsPhy.port-1] = potsPhy;
        
	}

    public final PotsPhyNode getPotsPhyNode(int port) {
        return pots[port-1];
	}
    
    public final void addDhcpClientNode(IpDhcpClientResourceNode node) {
        node.setParent(this);
        dhcpClient = node;
    }
    
    public final IpDhcpClientResourceNode getIpDhcpClientResourceNode() {
        return dhcpClient;
    }

    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
        // The card is handed to the action first, then the ONU, then the Ethernet array, then the
        // POTS array.
        onu.execute(action);
        action.execute(ethers);
        action.execute(pots);
    }
    
    public AtmPhy getAtmPhyByLgId(int lgId) {
        // Every lgId maps to the single ONU.
        return onu;
    }
    
    // 2 when the ONU, every Ethernet and every POTS port are provisioned, otherwise 1
    public short checkProvisionState() {
        // Each later stage runs only while the value is still 2. For example, if the ONU is
        // provisioned but ethers[1] is null, the result becomes 1 and the POTS ports are never
        // checked.
        short retValue = 2;
        if (onu == null || onu.isProvisioned() == false) {
            retValue = 1;
        }
        
        if (retValue == 2) {
            for (int i=0; i<ethers.length; i++) {
                if (ethers[i] == null || ethers[i].isProvisioned() == false) {
                    retValue = 1;
                    break;
                }
            }
        }
        
        if (retValue == 2) {
            for (int i=0; i<pots.length; i++) {
                if (pots[i] == null || pots[i].isProvisioned() == false) {
                    retValue = 1;
                    break;
                }
            }
        }
        
        return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType) {
        PhyNode phy = null;
        // 208 selects the ONU and ignores port, 6 selects ethers[port-1] and 102 selects
        // pots[port-1]. Any other ifType returns null.
        if (ifType == 208) {
            phy = onu;
        }
        else if (ifType == 6) {
            phy = ethers[port-1];
        }
        else if (ifType == 102) {
            phy = pots[port - 1];
        }
        return phy;
    }

    public PhyNode getPhyNode(int ifIndex) {
        PhyNode phy = null;
        // Matches are tried in order (ONU, then Ethernet, then POTS), and the first hit wins; a
        // null from the Ethernet search moves the search on to POTS.
        if (onu != null && onu.ifIndex == ifIndex) {
            phy = onu;
        }
        else {
            phy = searchPhyFromList(ethers, ifIndex);
            if (phy == null) {
                phy = searchPhyFromList(pots, ifIndex);
            }
        }
        return phy;
    }

}
