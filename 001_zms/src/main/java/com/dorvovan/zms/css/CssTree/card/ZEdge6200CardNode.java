/*
 * Base for the 6200 cards: it holds two Ethernet PHYs in a fixed array indexed by port minus one,
 * and subclasses add their own voice PHYs on top. Execution visits the base card and then both
 * Ethernet slots, and lookups by port and ifType or by ifIndex search only these two slots.
 * createData builds the card data object that setRedundantInfo and the subclass attribute updates
 * later cast and write to. The provision state is 2 only when both Ethernet PHYs are present and
 * provisioned.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

/**
 * This class represents a ZEG 6200 card with two Ethernet PHYs
 */
public abstract class ZEdge6200CardNode extends CardNode implements EtherCard
{
    /**
     * The max logic port number 
     */
    public static final int MAX_LGS = 40; 
    /**
     * Slot 0 holds port 1 and slot 1 holds port 2; a slot stays null until addPhyNode fills it.
     */
    private EtherPhyNode[] ethers = new EtherPhyNode[2];
    
    /**
     * <p><i>constructor</i></p>
     */
    protected ZEdge6200CardNode()
    {
        super();
    }
    
    /**
     * <p><i>constructor</i></p>
     */
    protected ZEdge6200CardNode(int numLGs)
    {
        super(numLGs);
    }

    public void execute(NodeAction action) throws CSSException
    {
        // cgId is reset to 0 on every execute, before the base class and the Ethernet PHYs are
        // visited.
        this.cgId = 0;
        super.execute(action);
        
        action.execute(this.ethers);
    }
    
    /**
     * Add Ethernet PHY whose port ranges from 1 to 2
     */
    public void addPhyNode(EtherPhyNode ether)
    {
        ether.setParent(this);        
        // The port must be 1 or 2; any other value falls outside the array and throws
        // ArrayIndexOutOfBoundsException. A second PHY with the same port replaces the first.
        ethers[ether.port - 1] = ether;
    }    
   
    /**
     * Get the Ethernet PHY which has the specified port number
     */
    public EtherPhyNode getEtherPhyNode(int port, int ifType)
    {
        return ethers[port - 1];
    }
    
    /**
     * Create the data for the card node.
     * @return the new data created
     */
    public CSEntityData createData()
    {
        ShelfHandle shelfHandle = createShelfHandle();
        // The group id is the shelf handle's current value at the moment the data is built, and it
        // is passed with the slot to the card handle.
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
         
        short retValue = 2;
        // Stops at the first missing or unprovisioned slot, so a single absent port is enough to
        // return 1.
        for (int i = 0; i < this.ethers.length; i++)
        {
            if (this.ethers[i] == null)
            {
            	retValue = 1;
            	break;
            }
            else
            {
            	if (!this.ethers[i].isProvisioned())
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
        
        // Only ifType 6 with port 1 or 2 is answered here; any other pair yields null.
        if (ifType == 6)
        {
            if (port == 1 || port == 2)
            {
                phy = this.ethers[port - 1];                
            }
        }     
        
        return phy;
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
        return this.getEtherPhyNodeByIfIndex(ifIndex);
    }
    
    /**
     * Get the Ethernet PHY which has the specified if index
     */
    public EtherPhyNode getEtherPhyNodeByIfIndex(int ifIndex)
    {
        EtherPhyNode phy = null;
 
        for (int i = 0; i < ethers.length; i++)
        {
            // Empty slots are skipped, so a card with only one Ethernet PHY still finds it; when
            // nothing matches the result is null.
            if (ethers[i] != null && ethers[i].ifIndex == ifIndex)
            {
                phy = ethers[i];
                break;
            }
        }
        
        return phy;
    }
    
    /**
     *Set data's redundancy Info
     */
    public void setRedundantInfo()
    {
        // Expects data to hold a CSCardData, as createData leaves it, so createData must run
        // first.
        CSCardData card = (CSCardData) this.data;
        card.setCardGroupKey(0L);
        card.setIsRedundant(2);
        card.setRedundantSlot(0);        
    }
}
