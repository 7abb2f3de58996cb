/*
 * Configuration-sync tree node for the S100A card, which carries one Ethernet interface, one SONET
 * interface and sixteen DS1 interfaces in fixed fields rather than a list. The addPhyNode
 * overloads make this card the parent and store into those fields, and the getters and getPhyNode
 * lookups read them back by port, type or ifIndex. createData builds E1 or T1 card data depending
 * on the parent device. createSonetPhyData then attaches OC3 SONET data to the card handle that
 * call produced. execute runs the inherited work, then Ethernet, SONET and the DS1 array in that
 * order.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.S100AE1CardHandle;
import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSS100AE1CardData;
import com.dorvovan.zms.cs.CsData.CSS100AT1CardData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.SonetPhyNode;

public final class S100ACardNode extends
        CardNode implements EtherCard, SonetCard, DsOneCard
{
    public static final String NODE_NAME = "S100ACardNode";


    // Field(s) (ZMS BEAN code)
    public int cardLineType = 3;

    public EtherPhyNode ether = null;
    public SonetPhyNode sonet = null;
    /**
     * Sixteen DS1 slots indexed by port minus one, so ports run from 1 to 16. The array exists
     * only for nodes built through the numLGs constructor, which create uses.
     */
    public DsOneTdmPhyNode dsOnes[];


    // Constructor(s)
    protected S100ACardNode()
    { }

    protected S100ACardNode(int numLGs)
    {
        super(numLGs);
        dsOnes = new DsOneTdmPhyNode[16];
    }

    // Factory method
    public CardNode create()
    {
        // Each new card node is built with 18 as its logical-group count.
        return new S100ACardNode(18);
    }

    public final void addPhyNode(EtherPhyNode ether)
    {
        ether.setParent(this);
        this.ether = ether;
    }

    /**
     * Both arguments are ignored; the single Ethernet interface, or null, is returned.
     */
    public final EtherPhyNode getEtherPhyNode(int port, int ifType)
    {
        return ether;
    }

    public final void addPhyNode(SonetPhyNode sonet)
    {
        sonet.setParent(this);
        this.sonet = sonet;
    }

    /**
     * The port is ignored; the single SONET interface, or null, is returned.
     */
    public final SonetPhyNode getSonetPhyNode(int port)
    {
        return sonet;
    }

    public void addPhyNode(DsOnePhyNode dsOne)
    {
        DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode)dsOne;
        dsOneTdm.setParent(this);
        // Stores the node at port minus one, replacing any earlier node for that port. A port
        // outside 1 to 16 throws ArrayIndexOutOfBoundsException, and the cast requires a
        // DsOneTdmPhyNode.
        dsOnes[dsOneTdm.port - 1] = dsOneTdm;
    }

    /**
     * The sub-port is ignored; the port maps straight to array index port minus one.
     */
    public DsOnePhyNode getDsOnePhyNode(int port, int subPort)
    {   return dsOnes[port-1];  }

    public DsOnePhyNode createDsOnePhyNode(int port)
    { return new DsOneTdmPhyNode(); }

    /**
     * With a parent, the line type is 3 when the parent's node name is T1S100ADeviceNode and 2 for
     * any other name. The result is also kept in cardLineType.
     */
    public int getDsOneLineType()
    {
        if (parent != null)
        {
            String devName = parent.getNodeName();
            if (devName.equals("T1S100ADeviceNode"))
                cardLineType = 3;
            else
                cardLineType = 2;

        }

        return cardLineType;
    }

    public CSEntityData createData()
    {
        CardHandle handle = null;
        ShelfHandle shelfH = createShelfHandle();

        //-----------------------------------------
        // Check the parent device type, if it is 
        // a E1 device, then create E1 card,
        // otherwise create T1 card
        //-----------------------------------------
        int groupId = shelfH.getGroupId().getCurrentValue();
        if(ZMSObjectTypes.isS100AE1Device((DeviceHandle)shelfH.getParentHandle()))
        {
            handle = new S100AE1CardHandle(shelfH, groupId, slot);
            data = new CSS100AE1CardData((S100AE1CardHandle)handle);
        }
        else
        {
            handle = new S100AT1CardHandle(shelfH, groupId, slot);
            data = new CSS100AT1CardData((S100AT1CardHandle)handle);
        }

        data.createAllAttributes();
        return data;
    }

    public String getNodeName()
    {   return NODE_NAME;   }

    /**
     * Whatever the lgId, the SONET interface, or null, is returned.
     */
    public AtmPhy getAtmPhyByLgId(int lgId)
    {   return sonet;   }

    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);

        // ether and sonet are visited only when they have been added.
        if (ether != null)
            ether.execute(action);
        if (sonet != null)
            sonet.execute(action);
        // The whole DS1 array, empty slots included, is handed to the action in one call.
        action.execute(dsOnes);
    }

    public short checkProvisionState()
    {
        // Starts at 2 and drops to 1 when Ethernet and SONET both exist and either is
        // unprovisioned. It also drops to 1 when any of the 16 DS1 slots is empty or
        // unprovisioned. With only one of Ethernet and SONET present, neither is checked.
        short retVal = 2;
        if ((ether != null) && (sonet != null))
        {
            if ((ether.isProvisioned() == false) || (sonet.isProvisioned() == false))
            {
                retVal = 1;
            }
        }

        if(retVal == 2)
        {
            for (int i = 0; i < dsOnes.length; i++)
            {
                if (dsOnes[i] == null)
                {
                    retVal = 1;
                    break;
                }
                else if (dsOnes[i].isProvisioned() == false)
                {
                    retVal = 1;
                    break;
                }
            }
        }

        return retVal;
    }

    
    
    public PhyNode getPhyNode(int port, int ifType)
    {
        PhyNode phyNode = null;
        // Type 18 selects a DS1 slot by port minus one for any port, so port 3 with type 18 reads
        // dsOnes[2]. Port 1 with type 39 or 6 gives the SONET or Ethernet interface, and any other
        // pair gives null.
        if (ifType == 18)
        {
            phyNode = dsOnes[port - 1];
        }

        else if (port == 1)
        {
            if (ifType == 39)
            {
                phyNode = sonet;
            }
            else if (ifType == 6)
            {
                phyNode = this.ether;
            }
        }

        return phyNode;
    }

    public PhyNode getPhyNode(int ifIndex)
    {
        // Ethernet is checked first, then SONET, then the DS1 array through the shared list
        // search.
        PhyNode phyNode = null;
        if (ether != null && ether.ifIndex == ifIndex)
            phyNode = ether;
        else if (sonet != null && sonet.ifIndex == ifIndex)
            phyNode = sonet;
        else
            phyNode = CardNode.searchPhyFromList(dsOnes, ifIndex);

        return phyNode;
    }

    /**
     * Builds SONET OC3 physical data under this card's handle, so createData must have run first
     * to set data. The group id is copied from the card handle.
     */
    public final CSSonetPhysicalData createSonetPhyData()
    {
        CardHandle cardH = (CardHandle)data.getHandle();
        SonetOC3PhysicalHandle h = new SonetOC3PhysicalHandle();
        h.setGroupId(cardH.getGroupId().getCurrentValue());
        h.setParentHandle(cardH);
        CSSonetPhysicalData slData = new CSSonetOC3PhysicalData(h);
        slData.createAllAttributes();
        return slData;
    }

}
