package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MalcT1E1Pwe24CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Pwe24CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * DS1 ports are kept in a map keyed by port number, so sparse numbering is allowed and there is no
 * range check.
 */
public final class MalcT1E1Pwe24CardNode extends CardNode
        implements DsOneCard {

    public final static String NAME = "MalcT1E1Pwe24CardNode";
    private final static int MAXT1E1PORTS = 24;

    private Hashtable dsOneMap = new Hashtable(MAXT1E1PORTS);

    public MalcT1E1Pwe24CardNode()
    {
        this( MAXT1E1PORTS);
    }

    protected MalcT1E1Pwe24CardNode( int numDs1)
    {
        super( numDs1);
    }

    @Override
    public CardNode create()
    {
        return new MalcT1E1Pwe24CardNode( MAXT1E1PORTS);
    }

    @Override
    public String getNodeName()
    {
        return NAME;
    }

    @Override
    public void execute( NodeAction nodeAction)
        throws CSSException
    {
        super.execute(nodeAction);

        // DS1 ports run after the card itself, in the map's iteration order, which is unspecified.
        nodeAction.execute( this.dsOneMap);
    }

    @Override
    public void addPhyNode(DsOnePhyNode dsOne)
    {
        // Throws ClassCastException for any DS1 that is not a TDM DS1 node.
        DsOneTdmPhyNode dsOneTdm = (DsOneTdmPhyNode)dsOne;

        dsOneTdm.setParent( this);
        // A repeated port number replaces the earlier node.
        this.dsOneMap.put(new Integer( dsOneTdm.port), dsOneTdm);
    }

    @Override
    public DsOnePhyNode getDsOnePhyNode(int port, int subport)
    {
        return (DsOnePhyNode)dsOneMap.get(new Integer(port));
    }

    public DsOnePhyNode getDsOnePhyNode(int port)
    {
        return (DsOnePhyNode)dsOneMap.get(new Integer(port));
    }

    
    @Override
    public DsOnePhyNode createDsOnePhyNode( int port)
    {
        return( new DsOneTdmPhyNode());
    }

    @Override
    public int getDsOneLineType()
    {
        // Throws NumberFormatException when the line type attribute is missing or not numeric.
        return( Integer.parseInt( (String)this.attrs.get(
                "dorvovanSysCardLineType")));
    }

    @Override
    public CSEntityData createData()
    {
        ShelfHandle shelfHandle = this.createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        CardHandle handle = new MalcT1E1Pwe24CardHandle( shelfHandle, groupId, slot);
        data = new CSMalcT1E1Pwe24CardData( (MalcT1E1Pwe24CardHandle)handle);
        data.createAllAttributes();
        return data;
    }


    @Override
    public void updateAttrs()
    {
        CSDeviceData devData = (CSDeviceData)this.parent.data;

        String devIp = devData.getDeviceIP().getCurrentValue();
        String comStr = devData.getPrefCommName().getCurrentValue();

        // Interface type is read from the device by IP, community, card type and slot before the
        // base class updates the attributes.
        this.cardInterfaceType = getCardInterfaceTypeFromDevice(
                devIp, comStr, this.cardDorvovanType, this.slot);

        super.updateAttrs();
    }

    @Override
    public short checkProvisionState()
    {
        // An empty map counts as provisioned; only present ports are checked.
        short retValue = 2;

        // first verify that all  subcomponents are also provisioned..
        DsOneTdmPhyNode dsOne = null;
        for(Enumeration nodes = dsOneMap.elements(); nodes.hasMoreElements();)
        {
            dsOne = (DsOneTdmPhyNode)nodes.nextElement();
            if( !dsOne.isProvisioned())
            {
                retValue = 1;
                break;
            }
        }

        return( retValue);
    }

    /**
     * Obtain the physical node associated with the specified
     * port and ifType.
     *
     * @param port The port value, both 0 based & the pair (port & ifType) must be unique.
     * @param ifType One of the ifTypes user by pmd.neInterface.
     *
     * @return The corresponding physical object or null if one can not be found matching the mappings.
     */
    public PhyNode getPhyNode( int port, int ifType)
    {
        PhyNode phy = null;

        // ifType is ignored here; lookup is by port number alone.
        phy = (PhyNode)this.dsOneMap.get( new Integer(port));

        return( phy);
    }

    /**
     * Obtain the physical node associated with the specified ifIndex value.
     *
     * @param ifIndex The ifIndex associated with the card which owns this.
     *
     * @return The node if found, else null.
     */
    public PhyNode getPhyNode( int ifIndex)
    {
        return CardNode.searchPhyFromList( this.dsOneMap, ifIndex);
    }
}
