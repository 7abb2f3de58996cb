package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.MalcDs1Atm32PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcDs1Atm32PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Card node for a DS1 ATM card; DS1 ports that belong to an IMA group are owned by the IMA helper,
 * all others sit in ds1List.
 */
public final class MalcDsOneAtmCardNode extends CardNode
        implements ImaCard, AtmCard {

    public final static String NODE_NAME = "MalcDsOneAtmCardNode";

    protected List ds1List = new ArrayList(32);
    protected ImaGroupImpl ima = new ImaGroupImpl(this,16);

    protected MalcDsOneAtmCardNode()
    {
        // The base class is sized for 48, while ds1List starts with room for 32 and the IMA helper
        // is built with 16.
        super(48);
    }

    @Override
    public CardNode create()
    {
        return new MalcDsOneAtmCardNode();
    }

    public final void addPhyNode(DsOnePhyNode dsOne)
    {
        // is dsOne part of an ima group or not?
        String imaIdx = ((PhyNode)dsOne).getAttrValue("dorvovanImaGroupIndex");
        // Group membership depends on both the port's group index attribute and the card's line
        // type, so the same index can mean different things per line type.
        boolean isInImaGroup = TypeUtils.isDs1InImaGroup(imaIdx, this.getCardLineType());

        if(isInImaGroup)
        {
            // Grouped ports are handed over without a parent set here and never enter ds1List, so
            // lookups must search the IMA helper too.
            this.ima.addPhyNode((DsOneAtmPhyNode)dsOne);
            return;
        }

        ((PhyNode)dsOne).setParent(this);
        this.ds1List.add(dsOne);
    }

    /**
     * Linear search of ungrouped ports only; returns null when the pair is absent, including for
     * ports held in an IMA group.
     */
    public final DsOnePhyNode getDsOnePhyNode(int port,
                                              int subPort)
    {
        Iterator it = this.ds1List.iterator();
        while(it.hasNext())
        {
            PhyNode phy = (PhyNode)it.next();
            if(phy.port == port && phy.subPort == subPort)
                return (DsOnePhyNode)phy;
        }

        return null;
    }

    @Override
    public final DsOnePhyNode createDsOnePhyNode(int port)
    {
        // The port argument is ignored; every DS1 on this card is built as an ATM DS1 node.
        return new DsOneAtmPhyNode();
    }

    @Override
    public int getDsOneLineType()
    {
        return this.getCardLineType();
    }

    @Override
    public AtmPhy getAtmPhyByLgId(int lgId)
    {
        // IMA ports are searched before plain DS1 ports, so on a duplicate lgId the IMA port wins.
        AtmPhy p = CardNode.searchAtmPhyByLgId(ima.getImaPhyNodes(), lgId);

        if(p == null)
            p = CardNode.searchAtmPhyByLgId(this.getDsOnePhyNodes(), lgId);

        return p;
    }

    @Override
    public CSEntityData createData()
    {
        MalcDs1Atm32PortCardHandle handle = null;
        ShelfHandle shelfHandle = this.createShelfHandle();

        int groupId = shelfHandle.getGroupId().getCurrentValue();
        handle = new MalcDs1Atm32PortCardHandle( shelfHandle, groupId, slot);

        // Stored in the inherited data field as well as returned.
        data = new CSMalcDs1Atm32PortCardData( handle);
        data.createAllAttributes();

        return data;
    }

    @Override
    public String getNodeName()
    {
        return NODE_NAME;
    }

    @Override
    public void execute( NodeAction nodeAction)
        throws CSSException
    {
        // execute first.
        super.execute(nodeAction);

        // first ima ports
        nodeAction.execute( this.ima.getImaPhyNodes());

        // then E1 ports...
        nodeAction.execute( this.ds1List);

        // then ima groups...
        nodeAction.execute( this.ima.getImaGroupNodes());
    }

    @Override
    public short checkProvisionState()
    {
        // 2 means provisioned and 1 means not; any ungrouped DS1 or the IMA helper reporting
        // unprovisioned yields 1.
        short retValue = 2;

        // first verify that all  subcomponents are also provisioned..
        Iterator it = this.ds1List.iterator();
        while(it.hasNext())
        {
            PhyNode ds1Phy = (PhyNode)it.next();
            if(!ds1Phy.isProvisioned())
            {
                retValue = 1;
                break;
            }
        }

        if( retValue == 2)
        {
            if(!ima.isProvisioned())
                retValue = 1;
        }

        return retValue;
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

        // Only subport 0 is checked for ifType 18; ifType 107 goes to the IMA helper, and any
        // other ifType returns null.
        if( ifType == 18)
        {
            phy = (PhyNode)this.getDsOnePhyNode( port, 0);
        }

        else if( ifType == 107)
        {
            phy = this.ima.getImaPhyNode(port);
        }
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
        // IMA ports take precedence over ungrouped DS1 ports when both match the ifIndex.
        PhyNode n = CardNode.searchPhyFromList( this.ima.getImaPhyNodes(), ifIndex);

        if( n == null)
            n = CardNode.searchPhyFromList( this.ds1List, ifIndex);

        return( n);
    }

    public void addPhyNode(ImaPhyNode ima) {
        this.ima.addPhyNode(ima);		
	}

    public ImaPhyNode getImaNode(int port) {
        return ima.getImaPhyNode(port);
	}
    public ImaGroupNode getImaGroupNode(int groupIndex ) {
        return ima.getImaGroupNode(groupIndex);
	}
    public void addImaGroupNode(ImaGroupNode groupNode) {
        ima.addImaGroupNode(groupNode );		
	}
	
    /**
     * Returns the live list, so callers' changes affect this card.
     */
    public List getDsOnePhyNodes() {
		return ds1List;
	}

}
