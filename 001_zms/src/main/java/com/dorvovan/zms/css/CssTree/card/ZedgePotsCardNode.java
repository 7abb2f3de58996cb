/*
 * Zedge card that adds four POTS PHYs, stored by port minus one, to the inherited Ethernet and DSL
 * PHYs. Execution, the provision check and the ifIndex lookup run the inherited logic before
 * turning to the POTS array. createData builds the H2A card handle and data for the card's slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdgeH2ACardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;

/**
 * This class represents a ZedgePotsCard
 */
public final class ZedgePotsCardNode extends ZedgeCardNode
implements PotsCard
{
    public static final String NODE_NAME = "ZedgePotsCardNode";
    public PotsPhyNode[] pots = null;

    /**
     * Leaves the POTS array null, so addPhyNode, the lookups, execute and the provision check need
     * the numLGs constructor.
     */
    protected ZedgePotsCardNode()
    {
    	super();
    	this.pots = null;
    }
    
    public ZedgePotsCardNode(int numLGs)
    {
        super(numLGs);
        this.pots = new PotsPhyNode[4];
    }

    /**
     * See AbstractTreeNode.create()
     */
    public CardNode create()
    {
        return new ZedgePotsCardNode(6);
    }    

    public void addPhyNode(PotsPhyNode phy)
    {
        phy.setParent(this);
        // The port must be 1 to 4; a repeated port replaces the earlier PHY.
        this.pots[phy.port - 1] = phy;
    }
    
    public PotsPhyNode getPotsPhyNode(int port)
    {
        return this.pots[port - 1];
    }

	public CSEntityData createData() 
	{
    	CardHandle handle = null;
    	
		ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();
    	handle = new ZEdgeH2ACardHandle(shelfHandle, groupId, this.slot);
    	
    	this.data = new CSZEdgeH2ACardData((ZEdgeH2ACardHandle)handle);
    	this.data.createAllAttributes(); 
		
		return this.data;
	}

    
    public String getNodeName()
    {
        return ZedgePotsCardNode.NODE_NAME;
    }
    
    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);

        action.execute(this.pots);
    }

    public short checkProvisionState()
    {
     
    	short retValue = super.checkProvisionState();
    	// POTS ports are checked only when the inherited check gave 2; any of the four slots that
    	// is empty or unprovisioned gives 1.
    	if (retValue == 2)
    	{
    		for (int i = 0; i < this.pots.length; i++)
    		{
    			if (this.pots[i] == null)
    			{
    				retValue = 1;
    				break;
    			}
    			else
    			{
    				if (!this.pots[i].isProvisioned())
    				{
    					retValue = 1;
    					break;
    				}
    			}
    		}
    	}
    	return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType)
    {
        PhyNode phy = null;
        // Only ifType 102 reaches the POTS array, where port 2, for example, reads slot 1; other
        // ifTypes go to the inherited Ethernet and DSL lookup.
        if ( ifType == 102)    
        {
            phy = this.pots[port - 1];
        } else {
            phy = super.getPhyNode(port, ifType);
        }
        
        return phy;        
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
        // The inherited Ethernet and DSL match is tried first; only a null result falls through to
        // the POTS search.
        PhyNode phy = super.getPhyNode(ifIndex);
        
        if (phy == null)
        {
            phy = CardNode.searchPhyFromList(this.pots, ifIndex);
        }
       
        return phy;
    }
}
