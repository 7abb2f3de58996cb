/*
 * Zedge card that adds four ISDN BRI PHYs, stored by port minus one, to the inherited Ethernet and
 * DSL PHYs. Execution, the provision check and the ifIndex lookup run the inherited logic before
 * turning to the ISDN array. createData builds the BH2A card handle and data for the card's slot.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ACardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.IsdnBriPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public final class ZedgeIsdnCardNode extends ZedgeCardNode
implements IsdnCard
{
    public static final String NODE_NAME = "ZedgeIsdnCardNode";
    public IsdnBriPhyNode[] isdns = null;

    /**
     * Leaves the ISDN array null, so addPhyNode, the lookups, execute and the provision check need
     * the numLGs constructor.
     */
    protected ZedgeIsdnCardNode()
    {
    	super();
    	this.isdns = null;
    }
    
    public ZedgeIsdnCardNode(int numLGs)
    {
        super(numLGs);
        this.isdns = new IsdnBriPhyNode[4];
    }

    /**
     * See AbstractTreeNode.create()
     */
    public CardNode create()
    {
        return new ZedgeIsdnCardNode(6);
    }  
    
    public void addPhyNode(IsdnBriPhyNode isdn)
    {
        isdn.setParent(this);
        // The port must be 1 to 4; a repeated port replaces the earlier PHY.
        this.isdns[isdn.port - 1] = isdn;
    }
    
    public IsdnBriPhyNode getIsdnPhyNode(int port)
   {
           return this.isdns[port - 1];
   }
    
	public CSEntityData createData() 
	{
    	CardHandle handle = null;
    	
		ShelfHandle shelfHandle = createShelfHandle();
    	int groupId = shelfHandle.getGroupId().getCurrentValue();
    	handle = new ZEdgeBH2ACardHandle(shelfHandle, groupId, this.slot);
    	
    	this.data = new CSZEdgeBH2ACardData((ZEdgeBH2ACardHandle)handle);
    	this.data.createAllAttributes(); 
		
		return this.data;
	}
    
    public String getNodeName()
    {
        return ZedgeIsdnCardNode.NODE_NAME;
    }
    
    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);
        
        action.execute(this.isdns);
    }

    public short checkProvisionState()
    {
     
    	short retValue = super.checkProvisionState();
    	// ISDN ports are checked only when the inherited check gave 2; any of the four slots that
    	// is empty or unprovisioned gives 1.
    	if (retValue == 2)
    	{
    		for (int i = 0; i < this.isdns.length; i++)
    		{
    			if (this.isdns[i] == null)
    			{
    				retValue = 1;
    				break;
    			}
    			else
    			{
    				if (!this.isdns[i].isProvisioned())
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
        
        // ifType 75 indexes the ISDN array directly, so the port must be 1 to 4, and an empty slot
        // gives null.
        if (ifType == 75)
        {
            phy = this.isdns[port - 1];
        } else {
            phy = super.getPhyNode(port, ifType);
        }
        
        return phy;        
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
        // The inherited Ethernet and DSL match is tried first; only a null result falls through to
        // the ISDN search.
        PhyNode phy = super.getPhyNode(ifIndex);
        
        if (phy == null)
        {
            phy = CardNode.searchPhyFromList(this.isdns, ifIndex);
        }
       
        return phy;
    }
}
