/*
 * Configuration-sync tree node for the G2 RPR GigE card, keeping each physical interface in its
 * own field rather than a list. Port 1 holds the uplink chosen by type: the inherited ether field,
 * RPR or link aggregation. Ports 2 and 3 each hold one interface, and there is an optional RPR
 * configuration child. addPhyNode routes incoming Ethernet nodes into these fields by port and
 * type. The lookups, provision check and execute read the same fields, consulting the inherited
 * card behaviour first or falling back to it as each method requires.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.RprGigEG2CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRprGigEG2CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class RprGigEG2CardNode extends UpLinkCardNode implements AtmCard
{
    public static final int MAX_PORTS = 4;
    public static final String NAME = "RprGigEG2CardNode";

    /**
     * Dedicated fields for the port 1 RPR interface (type 225), the port 2 and port 3 interfaces,
     * and the port 1 link-aggregation interface (type 161). Each holds at most one node and stays
     * null until addPhyNode fills it.
     */
    private EtherPhyNode rpr;
    private EtherPhyNode gigE1;
    private EtherPhyNode gigE2;
    private EtherPhyNode linkAgg;
    private RprConfigNode rprConfig;


    // Constructor(s)
    public RprGigEG2CardNode() {}

    protected RprGigEG2CardNode(int numLGs)
    {
        super(numLGs);
    }

    public CardNode create()
    {
        return new RprGigEG2CardNode(MAX_PORTS);
    }

    public String getNodeName() { return NAME; }

    // Inherited abstract method(s)
    public void execute(NodeAction action) throws CSSException
    {
        // Execution order is the inherited card work, then the RPR interface followed by a refresh
        // of the device's RPR map links for its ifIndex. The two port interfaces, the RPR
        // configuration and the link-aggregation interface follow, and absent members are skipped.
        super.execute(action);
        if (rpr != null)
        {
            rpr.execute(action);

            CSDeviceData devData = (CSDeviceData)parent.data;
            MapLinkUtils.updateRprLinksFromDevice(devData, rpr.ifIndex);
        }
        if (gigE1 != null)
            gigE1.execute(action);

        if (gigE2 != null)
            gigE2.execute(action);

        if (rprConfig != null)
            rprConfig.execute(action);

        if (linkAgg != null)
            linkAgg.execute(action);
    }

    public AtmPhy getAtmPhyByLgId(int lgId)
    {
        // Returns the inherited match first, else the AAL5 proxy when its lgId equals the
        // requested one, else null.
        AtmPhy phy = super.getAtmPhyByLgId(lgId);
        if (phy != null)
            return phy;

        // check for aal5 proxy
        if (aal5Proxy != null && aal5Proxy.lgId == lgId)
            phy = aal5Proxy;

        return phy;
    }

    public CSEntityData createData()
    {
        ShelfHandle shelfH = createShelfHandle();
        int groupId = shelfH.getGroupId().getCurrentValue();
        RprGigEG2CardHandle cardH = new RprGigEG2CardHandle(shelfH, groupId, slot);
        data = new CSRprGigEG2CardData(cardH);
        data.createAllAttributes();
        return data;
    }

    public short checkProvisionState()
    {
        // Starts from the inherited state and forces 1 when any present dedicated interface is not
        // provisioned. Absent interfaces do not lower the state, and a 1 from the inherited check
        // is never raised.
        short retValue = super.checkProvisionState();
        if ((rpr!= null) && !rpr.isProvisioned())
        {
            retValue = 1;
        }
        else if ((gigE1!= null) && !gigE1.isProvisioned())
        {
            retValue = 1;
        }
        else if ((gigE2!= null) && !gigE2.isProvisioned())
        {
            retValue = 1;
        }
        else if ((linkAgg!= null) && !linkAgg.isProvisioned())
        {
            retValue = 1;
        }
        return retValue;
    }

    /**
     * Override super to get vlan/rpr interfaces or linkagg group
     */
    public PhyNode getPhyNode(int port, int ifType, int ifTypeExt)
    {
        // Port 1 types 225 and 161, and ports 2 and 3 with type 6, come from the dedicated fields
        // even when those are null. Every other combination, including port 1 type 6, goes to the
        // inherited lookup.
        if (port == 1 && ifType == 225)
            return rpr;
        else if (port == 1 && ifType == 161)
            return linkAgg;
        else if (port == 2 && ifType == 6)
            return gigE1;
        else if (port == 3 && ifType == 6)
            return gigE2;
        else
            return super.getPhyNode(port, ifType, ifTypeExt);
    }

    public PhyNode getPhyNode(int ifIndex)
    {
        // The inherited lookup wins. The dedicated fields are checked only when it finds nothing,
        // in the order RPR, port 2, port 3, link aggregation.
        PhyNode phy = super.getPhyNode(ifIndex);
        if (phy == null)
        {
            if (rpr != null && rpr.ifIndex == ifIndex)
                phy = rpr;

            else if (gigE1 != null && gigE1.ifIndex == ifIndex)
                phy = gigE1;

            else if (gigE2 != null && gigE2.ifIndex == ifIndex)
                phy = gigE2;

            else if (linkAgg != null && linkAgg.ifIndex == ifIndex)
                phy = linkAgg;
        }
        return phy;
    }

    /**
     * Override super to set vlan/rpr interfaces or linkagg group
     */
    public void addPhyNode(EtherPhyNode node)
    {
        // The parent is set before dispatch, so a node on any other port, or a port 1 node of
        // another type, is parented but not stored. Ports 2 and 3 store regardless of type, and a
        // later node for the same field replaces the earlier one.
        node.setParent(this);
        if (node.port == 1) //uplink
        {
            if (node.ifType == 6)
                ether = node;

            else if (node.ifType == 225)
                rpr = node;

            else if (node.ifType == 161)
                linkAgg = node;
        }
        else if (node.port == 2)
        {
            gigE1 = node;
        }
        else if (node.port == 3)
        {
            gigE2 = node;
        }
    }

    /**
     * Mirrors addPhyNode: port 1 chooses by type, with 6 giving the inherited ether field, while
     * ports 2 and 3 ignore the type. Anything else gives null.
     */
    public EtherPhyNode getEtherPhyNode(int port, int ifType)
    {
        EtherPhyNode phy = null;
        if (port == 1)
        {
            if (ifType == 6)
                phy = ether;

            else if (ifType == 225)
                phy = rpr;

            else if (ifType == 161)
                phy = linkAgg;

        }
        else if (port == 2)
        {
            phy = gigE1;
        }
        else if (port == 3)
        {
            phy = gigE2;
        }
        return phy;
    }

    /**
     * Keeps a single RPR configuration child, replacing any earlier one.
     */
    public void AddChild(RprConfigNode node)
    {
        node.setParent(this);
        rprConfig = node;
    }

    public RprConfigNode getRprConfig()
    { return rprConfig; }

}
