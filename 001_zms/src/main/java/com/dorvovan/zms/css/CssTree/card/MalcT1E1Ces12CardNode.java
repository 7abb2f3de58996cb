package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MalcT1E1Ces12PortCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1Ces12PortCardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class MalcT1E1Ces12CardNode extends CardNode
        implements DsOneCard, AtmCard {

    public final static String NAME = "MalcT1E1Ces12CardNode";

    /**
     * Fixed array of 1-based ports; slots stay null until addPhyNode fills them.
     */
    protected DsOneAtmPhyNode[] dsOnes;   

    public MalcT1E1Ces12CardNode()
    {
        this( 12);

    }

    protected MalcT1E1Ces12CardNode( int numDs1)
    {
        super( numDs1);

        this.dsOnes = new DsOneAtmPhyNode[numDs1];
    }

    @Override
    public CardNode create()
    {
        return new MalcT1E1Ces12CardNode( 12);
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

        // DS1 ports run after the card itself; null slots are passed as they are.
        nodeAction.execute( this.dsOnes);
    }

    @Override
    public void addPhyNode(DsOnePhyNode dsOne)
    {
        // Throws ClassCastException for any DS1 that is not an ATM DS1 node.
        DsOneAtmPhyNode dsOneAtm = (DsOneAtmPhyNode)dsOne;

        dsOneAtm.setParent( this);
        // Port 1 goes to index 0; a port outside 1..12 throws, and a duplicate replaces the
        // earlier node.
        this.dsOnes[dsOneAtm.port-1] = dsOneAtm;
    }
 
    /**
     * Retrieves the <CODE>DsOnePhyNode</CODE> object associated with 
     * the specified index.
     * 
     * @param port the index of the DS1.
     * @return A <CODE>DsOne</CODE> object associated with the specified index, or 
     * null if one doesn't exist.
     */
    @Override
    public DsOnePhyNode getDsOnePhyNode(int port, int subport) 
    {
        // The subport is ignored and the port is 1-based.
        return dsOnes[port-1];
    }
    
    @Override
    public DsOnePhyNode createDsOnePhyNode( int port)
    {
        return( new DsOneAtmPhyNode());
    }

    @Override
    public AtmPhy getAtmPhyByLgId(int lgId)
    {
        return CardNode.searchAtmPhyByLgId(this.dsOnes, lgId);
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
        CardHandle handle = new MalcT1E1Ces12PortCardHandle( shelfHandle, groupId, slot);
        data = new CSMalcT1E1Ces12PortCardData( (MalcT1E1Ces12PortCardHandle)handle);
        data.createAllAttributes();
        return data;
    }

    @Override
    public short checkProvisionState()
    {
        short retValue = 2;

        // first verify that all  subcomponents are also provisioned..
        for( int i=0; i<this.dsOnes.length; i++) {

            // Any empty port slot makes the card count as unprovisioned.
            if( this.dsOnes[i] == null)
            {
                retValue = 1;
                break;
            }

            if( !this.dsOnes[i].isProvisioned())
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

        if( ifType == 18)
        {
            // Indexed as 1-based despite the 0-based note above; any other ifType returns null.
            phy = this.dsOnes[port-1];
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
        PhyNode n = CardNode.searchPhyFromList( this.dsOnes, ifIndex);
        return( n);
    }
}
