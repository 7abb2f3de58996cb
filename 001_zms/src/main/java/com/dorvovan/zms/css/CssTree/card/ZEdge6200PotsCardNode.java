/*
 * 6200 card with a variable set of POTS PHYs, kept in a map by port number alongside the two
 * inherited Ethernet PHYs. getPotsPhyList turns the map into an array that execute, the provision
 * check and the ifIndex lookup all use, and when the map is empty that array holds one null entry.
 * Lookups go to the Ethernet PHYs or to the POTS map depending on ifType. updateAttrs writes the
 * map size as the voice port count.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;

import java.util.HashMap;

/**
 * This class represents a ZEG 6200 POTS card
 */
public final class ZEdge6200PotsCardNode extends ZEdge6200CardNode implements PotsCard
{
	/**
	 * Keys are Integer port numbers and values are PotsPhyNode. A second PHY with the same port
	 * replaces the first, so the size counts distinct ports.
	 */
	private HashMap potsPhys = new HashMap();
    
    public static final String NAME = "ZEdge6200PotsCardNode";
    
    /**
     * <p><i>constructor</i></p>
     */
    public ZEdge6200PotsCardNode()
    {
        super();
    }
    
    /**
     * <p><i>constructor</i></p>
     */
    protected ZEdge6200PotsCardNode(int numLGs)
    {
        super(numLGs);
    }

    /**
     * See AbstractTreeNode.create()
     */
    public CardNode create()
    {
        // Sized for 40 logical groups, the same value as MAX_LGS.
        return new ZEdge6200PotsCardNode(40);
    }

    /**
     * See AbstractTreeNode.getNodeName()
     */
    public String getNodeName()
    {
        return ZEdge6200PotsCardNode.NAME;
    }

    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);
        
        // The POTS array is built fresh from the map on each call; with no POTS PHYs the action
        // receives a one-element array holding null.
        action.execute(this.getPotsPhyList());
    }
    
    /**
     * Add Pots PHY, keyed by its port number.
     */
    public void addPhyNode(PotsPhyNode pots)
    {
        pots.setParent(this);
        this.potsPhys.put(new Integer(pots.port), pots);
    }
    
    public PotsPhyNode getPotsPhyNode(int port)
    {
        return (PotsPhyNode)this.potsPhys.get(new Integer(port));
    }
    
    public CSEntityData createData()
    {
        ShelfHandle shelfHandle = createShelfHandle();
        int groupId = shelfHandle.getGroupId().getCurrentValue();
        ZEdge6200CardHandle handle = new ZEdge6200CardHandle(shelfHandle, groupId, slot);
        
        data = new CSZEdge6200CardData(handle);
        data.createAllAttributes();  
        
        return data;
    }
    
    /**
     * Check the provision state of the card
     */
    public short checkProvisionState()
    {
         
        short retValue = super.checkProvisionState();
        
        // POTS PHYs are checked only when both Ethernet PHYs passed. With an empty map the list is
        // [null], so the loop returns 1: a card with no POTS ports never counts as provisioned.
        if ( retValue == 2)
        {
        	PhyNode[] phys = this.getPotsPhyList();
        	for (int i = 0; i < phys.length; i++)
        	{
        		if (phys[i] == null || !phys[i].isProvisioned())
        		{
        			retValue = 1;
        			break;
        		}
        	}
        }
        return retValue;
    }
    
    public PhyNode getPhyNode(int port, int ifType)
    {
        PhyNode phy = null;
        
        // ifType 102 or 100 reads the map and gives null for an unknown port; any other ifType
        // goes to the Ethernet lookup.
        if (ifType == 102 || ifType == 100)
        {
            phy = (PhyNode)this.potsPhys.get(new Integer(port));
        }
        else
        {
            phy = super.getPhyNode(port, ifType);
        }
        
        return phy;
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
        // Ethernet PHYs are matched before POTS PHYs.
        PhyNode phy = super.getPhyNode(ifIndex);
        
        if ( phy == null )
        {
            phy = this.getPotsPhyNodeByIfIndex(ifIndex);
        }
        
        return phy;
    }
    
    public PotsPhyNode getPotsPhyNodeByIfIndex(int ifIndex)
    {
       return (PotsPhyNode)CardNode.searchPhyFromList(getPotsPhyList(), ifIndex);
    }
    
    
    public void updateAttrs()
    {
        super.updateAttrs();
        CSZEdge6200CardData card = (CSZEdge6200CardData)this.data;
        
        card.setNumOfVoicePorts(this.potsPhys.size());
    }
    
    /**
     * Returns the POTS PHYs; an array holding one null entry when there are none.
     */
    public PhyNode[] getPotsPhyList()
    {
    	PhyNode[] phys = null;
    	int numOfPots = this.potsPhys.size();
    	if (numOfPots > 0)
    	{
    		// The order follows the HashMap values, not the port numbers.
    		phys = (PhyNode[]) this.potsPhys.values().toArray(new PhyNode[numOfPots]);
    	}
    	else
    	{
    		phys = new PhyNode[1];
    	}
    		
    	return phys;
    }
}
