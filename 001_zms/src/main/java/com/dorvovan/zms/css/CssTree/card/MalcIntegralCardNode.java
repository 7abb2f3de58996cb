package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssTree.physical.AdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base for integral cards: ADSL ports live in a fixed array indexed by port minus one, and
 * unhandled non-ATM ports in nonAtmPhyList.
 */
public abstract class MalcIntegralCardNode extends UpLinkCardNode
        implements AdslCard, AtmCard
{

    protected AdslPhyNode[] adsls;

    // holds non-atm phy nodes not handle by sub classes.
    protected ArrayList nonAtmPhyList = new ArrayList();

    protected MalcIntegralCardNode( int numLg, int numAdsl)
    {
        super( numLg);

        this.adsls = new AdslPhyNode[numAdsl];
    }

    @Override
    public void execute( NodeAction nodeAction)
        throws CSSException
    {
        // Non-ATM ports run after everything the superclass executes.
        super.execute(nodeAction);

        Iterator it = this.nonAtmPhyList.iterator();
        while(it.hasNext())
        {
            NonAtmPhyNode port = (NonAtmPhyNode)it.next();
            port.execute(nodeAction);
        }
    }

    /**
     * Add a phy node that is non-atm.
     * PhyNodes that are equipped by the factory that we don't
     * need/use are handled in this node.
     * @param phyNode a non atm phy obj to add to this list.
     *
     */
    public void addPhyNode(NonAtmPhyNode phyNode)
    {
        phyNode.setParent(this);
        this.nonAtmPhyList.add( phyNode);
    }

    public final void addPhyNode(AdslPhyNode adsl)
    {
        adsl.setParent( this);
        // Ports are 1-based; port 0 or one above numAdsl throws ArrayIndexOutOfBoundsException,
        // and a repeated port replaces the earlier node.
        this.adsls[adsl.port-1] = adsl;
    }

    public abstract void addPhyNode(DSLPhyNode phy);

    public abstract XdslPhyNode getXdslPhy(int port, int subport);

    /**
     * Accepts an InterfaceRecord from the neInterface table associated with
     * the device which owns the card that this represents.  They are callback
     * delivered as we parse each table entry that belongs to the device.
     *
     * @param record The record representing the neInterface entry.
     */
    public void addPhyNode (InterfaceRecord record)
    {
        String objType = null;
        int ifType = record.getIfType();

        // ethernet port that may belong to a link aggregation group
        if (ifType == 6)
        {
            try
            {
                long hiIfIndex = this.getDeviceNode().getHigherLayer(record.ifIndex);

                IfTranslateRecord ifTran = this.getDeviceNode().getIfTranslate(hiIfIndex);
                if (ifTran != null && ifTran.getIfType() == 161)
                {
                    objType = "Ether_Physical";
                }
            }
            catch (SyntaxException e)
            {
                // A failed lookup is only traced; the port then falls through to the plain non-ATM
                // path.
                Debug.trace("ConfigSyncService", 1, "Unable to determine if ethernet port " + record.getIfIndex() + " is in a LinkAgg group.");
            }
        }

        if (objType == null)
        {
            String objName = NonAtmPhyNode.getObjectType(record.getIfType(), record.getIfTypeExt());
            // Interfaces whose type maps to no object name are dropped silently.
            if (objName != null)
            {
                NonAtmPhyNode phy = new NonAtmPhyNode(objName);
                PhyNodeFactory.copyFromRecordToNode(record, phy);
                addPhyNode(phy);
            }
        }
        else
        {
            BondedPhyNode phy = new BondedPhyNode(objType);
            PhyNodeFactory.copyFromRecordToNode(record, phy);
            addPhyNode(phy);
        }
    }

    @Override
    public final AdslPhyNode getAdslPhyNode(int port)
    {
        // 1-based like addPhyNode; an empty slot returns null.
        return this.adsls[port-1];
    }

    @Override
    public short checkProvisionState()
    {
        short retValue = super.checkProvisionState();

        if(retValue == 2)
        {
            // for now the adsl obj is the first and only...
            if(this.adsls[0] == null || !this.adsls[0].isProvisioned())
            {
                retValue = 1;
            }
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
    public PhyNode getPhyNode( int port, int ifType, int ifTypeExt)
    {
        PhyNode phy = null;

        if( ifType == 94)
        {
            // For ifType 94 the port is treated as 1-based here, despite the 0-based note above.
            phy = adsls[port-1];
        }

        else
        {
            // NOTE: we need to check these first because we currently only handle
            // a single ATM port, which may not have interfaces equipped like the non atm..
            Iterator it = this.nonAtmPhyList.iterator();
            while(it.hasNext())
            {
                NonAtmPhyNode n = (NonAtmPhyNode)it.next();
                if( n.port == port && n.ifType == ifType && n.ifTypeExt == ifTypeExt)
                {
                    phy = n;
                    break;
                }
            }

            // Superclass nodes are consulted only when no non-ATM node matches port, ifType and
            // ifTypeExt.
            if( phy == null)
                phy = super.getPhyNode( port, ifType, ifTypeExt);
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
    public PhyNode getPhyNode(int ifIndex)
    {
        PhyNode n = super.getPhyNode(ifIndex);

        if( n == null)
            n = CardNode.searchPhyFromList( this.adsls, ifIndex);

        if(n == null)
        {
            n = CardNode.searchPhyFromList(this.nonAtmPhyList, ifIndex);
        }

        return( n);
    }

    /**
     * Obtains the specified AtmPhy by it's lgId.
     *
     * @param lgId The value of the lgId assigned to the requested port.
     * @return The port matching the lgId, else null.
     */
    @Override
    public AtmPhy getAtmPhyByLgId( int lgId)
    {
        AtmPhy p = super.getAtmPhyByLgId(lgId);

        if(p == null)
        {
            // The AAL5 proxy is checked before the ADSL array.
            if(this.aal5Proxy != null && this.aal5Proxy.lgId == lgId)
                p = this.aal5Proxy;

            else
                p = (AtmPhy)CardNode.searchPhyByLgId(this.adsls, lgId);
        }

        return( p);
    }

    protected void setCardInterfaceType()
    {
        // Assumes the parent's data is device data; a device type matching none of the branches
        // leaves cardInterfaceType unchanged.
        CSDeviceData csData = (CSDeviceData)this.parent.data;

        String devType = csData.getDeviceSubType().getCurrentValue();

        if(devType.equals("Raptor100lp48VGshdsl_Device"))
        {
            cardInterfaceType = 5206;
        }
        else if(devType.equals("Raptor100lpSplt48VGshdsl_Device"))
        {
            cardInterfaceType = 5207;
        }
        else if(devType.indexOf("Splt")>0)
        {
            cardInterfaceType = 5205;
        }
    }
}
