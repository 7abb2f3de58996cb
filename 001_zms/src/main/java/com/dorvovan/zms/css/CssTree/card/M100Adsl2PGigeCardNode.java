/*
 * Models a card in a device tree, keeping its physical interfaces in fixed slots: ADSL nodes in
 * the inherited adsls array, 48 POTS ports, two gige nodes, plus single ether, rpr and rprConfig
 * nodes. The addPhyNode overloads route each incoming node to a slot by port and ifType, and the
 * getters read the same slots before falling back to the superclass. createData builds the handle
 * and data object that match cardDorvovanType. execute passes one NodeAction over the superclass,
 * then the ADSL, rpr, gige and POTS nodes, then rprConfig.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PGigeCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.xps.MalcXP150ACardHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC100Adsl2PGigeCardData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcXP150ACardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

public class M100Adsl2PGigeCardNode extends MalcIntegralCardNode implements PotsCard, NonAtmCard
{
    protected M100Adsl2PGigeCardNode()
    {
        super(101, 48);
    }

    public CardNode create()
    {
        return new M100Adsl2PGigeCardNode();
    }

    public void addPhyNode(PotsPhyNode pots)
    {
        pots.setParent(this);
        // Ports are 1-based, so port 1 goes to index 0; port 0 or a port above 48 throws
        // ArrayIndexOutOfBoundsException.
        potsPhys[pots.port - 1] = pots;
    }

    public PotsPhyNode getPotsPhyNode(int port)
    {
        return potsPhys[port - 1];
    }

    public final void addPhyNode(DSLPhyNode phy)
    {
        // The passed node is not stored: its attrs are merged into the ADSL node already in the
        // slot, so that slot must be filled first.
        adsls[phy.port - 1].attrs.putAll(phy.attrs);
    }

    public XdslPhyNode getXdslPhy(int port)
    {
        return adsls[port - 1];
    }

    public void addPhyNode(EtherPhyNode ether)
    {
        ether.setParent(this);
        // ifType 161 is handed to the superclass before any port routing.
        if(ether.ifType == 161)
        {
            super.addPhyNode(ether);
            return;
        }

        // On port 1 only ifType 6 and 225 are kept; any other ifType is dropped after its parent
        // is set. Port 2 fills gige[0], and every other port, including 0 or 4, fills gige[1].
        if(ether.port == 1)
        {
            if(ether.ifType == 6)
            {
                this.ether = ether;
            } else if(ether.ifType == 225)
            {
                rpr = ether;
            }
        } else if(ether.port == 2)
        {
            gige[0] = ether;
        } else
        {
            gige[1] = ether;
        }
    }

    public EtherPhyNode getEtherPhyNode(int port, int ifType)
    {
        EtherPhyNode phy = null;
        if(port == 1)
        {

            if(ifType == 6)
            {
                phy = ether;
            } else if(ifType == 225)
            {
                phy = rpr;
            }
        } else if(port == 2)
        {
            phy = gige[0];
        } else
        {
            phy = gige[1];
        }
        // An empty slot falls back to the superclass lookup with ifTypeExt 0; the cast throws
        // ClassCastException if that returns a node of another class.
        if(phy == null)
        {
            phy = (EtherPhyNode) super.getPhyNode(port, ifType, 0);
        }
        return phy;
    }

    public CSEntityData createData()
    {

        CardHandle handle = null;
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();

        // Type 5336 and 5340 each get their own handle and data class; any other type leaves data
        // null, and setCardInterfaceType still runs.
        switch(cardDorvovanType)
        {
            case 5336:

                handle = new MALC100Adsl2PGigeCardHandle(shelfHandle, groupId, slot);

                data = new CSMALC100Adsl2PGigeCardData((MALC100Adsl2PGigeCardHandle) handle);
                data.createAllAttributes();
                break;
            case 5340:

                handle = new MalcXP150ACardHandle(shelfHandle, groupId, slot);
                data = new CSMalcXP150ACardData((MalcXP150ACardHandle) handle);
                data.createAllAttributes();
                break;

            default:
                data = null;
                break;
        }
        setCardInterfaceType();
        return data;

    }

    public String getNodeName()
    {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);
        action.execute(adsls);
        if(rpr != null)
        {
            rpr.execute(action);
            // Links are refreshed only after rpr has run the action, using the parent's data,
            // which must be a CSDeviceData.
            MapLinkUtils.updateRprLinksFromDevice((CSDeviceData) parent.data, rpr.ifIndex);
        }

        if(gige[0] != null)
        {

            gige[0].execute(action);
        }
        if(gige[1] != null)
        {

            gige[1].execute(action);
        }
        // Only slot 0 is tested, so POTS nodes are visited only when port 1 is filled.
        if(potsPhys != null && potsPhys[0] != null)
        {
            action.execute(potsPhys);
        }

        if(rprConfig != null)
        {
            rprConfig.execute(action);
        }

    }

    public short checkProvisionState()
    {
        return 2;
    }

    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
    {
        PhyNode phy = null;
        // Unlike addPhyNode, gige[1] is found here only on port 3; ifType 102 returns the POTS
        // slot even when it is null, with no fallback.
        if(ifType == 225 && port == 1 && rpr != null)
        {
            phy = rpr;
        } else if(ifType == 6 && port == 2 && gige[0] != null)
        {
            phy = gige[0];
        } else if(ifType == 6 && port == 3 && gige[1] != null)
        {
            phy = gige[1];
        } else if(ifType == 102)
        {
            phy = potsPhys[port - 1];
        } else
        {
            phy = super.getPhyNode(port, ifType, ifTypeExt);
        }

        return phy;
    }

    public PhyNode getPhyNode(int ifIndex)
    {
        // The superclass is searched first; the own slots are checked only when it finds nothing.
        PhyNode phy = super.getPhyNode(ifIndex);
        if(phy == null)
        {
            if(rpr != null && rpr.ifIndex == ifIndex)
            {
                phy = this.rpr;
            } else if(gige[0] != null && gige[0].ifIndex == ifIndex)
            {
                phy = gige[0];
            } else if(gige[1] != null && gige[1].ifIndex == ifIndex)
            {
                phy = gige[1];
            } else
            {
                phy = CardNode.searchPhyFromList(potsPhys, ifIndex);
            }
        }
        return phy;
    }

    public XdslPhyNode getXdslPhy(int port, int ifType)
    {

        // Only ifType 94 maps to the ADSL array; any other ifType returns null.
        return ifType == 94 ? adsls[port - 1] : null;
    }

    public void AddChild(RprConfigNode node)
    {
        node.setParent(this);
        // A card holds one RPR config, so a second call replaces the first.
        rprConfig = node;
    }

    public RprConfigNode getRprConfig()
    {
        return rprConfig;
    }

    public static final String NODE_NAME = "M100Adsl2PGigeCardNode";
    private EtherPhyNode rpr;
    private EtherPhyNode gige[] = new EtherPhyNode[2];
    private PotsPhyNode potsPhys[] = new PotsPhyNode[48];
    private RprConfigNode rprConfig;
}
