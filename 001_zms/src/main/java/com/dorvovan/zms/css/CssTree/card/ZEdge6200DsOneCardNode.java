/*
 * 6200 card carrying one DS1/E1 TDM PHY in addition to the two Ethernet PHYs it inherits. Adding
 * the TDM PHY also writes a device sub type onto the parent 6200 device node, chosen by whether
 * the PHY is message oriented. Execution, the provision check and the lookups run the inherited
 * Ethernet logic and add the single TDM PHY on top. updateAttrs writes one voice port and a line
 * type derived from the PHY onto the card data that createData builds.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200CardData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.device.ZEdge6200Node;
import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneTdmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

public class ZEdge6200DsOneCardNode extends ZEdge6200CardNode 
implements DsOneCard
{
    /**
     * Null until addPhyNode runs; execute, the provision check and the ifIndex lookup all allow
     * for that.
     */
    private DsOneTdmPhyNode dsOne = null;
    
    public static final String NAME = "ZEdge6200DsOneCardNode";
    
    /**
     * <p><i>constructor</i></p>
     */
    public ZEdge6200DsOneCardNode()
    {
        super();
    }
    
    /**
     * <p><i>constructor</i></p>
     */
    protected ZEdge6200DsOneCardNode(int numLGs)
    {
        super(numLGs);
    }

    /**
     * See AbstractTreeNode.create()
     */
    public CardNode create()
    {
        // The new card is sized for 3 logical groups.
        return new ZEdge6200DsOneCardNode(3);
    }

    /**
     * See AbstractTreeNode.getNodeName()
     */
    public String getNodeName()
    {
        return ZEdge6200DsOneCardNode.NAME;
    }   
    
    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);
        
        if (dsOne != null)
        {
            dsOne.execute(action);
        }
    }
    
    /**
     * Add the DS1/E1 PHY and set the device sub type of the parent
     * according to the PHY's signalling mode.
     */
    public void addPhyNode(DsOnePhyNode dsOne)
    {
    	// The argument must be a DsOneTdmPhyNode, otherwise this cast throws ClassCastException.
    	// The parent must already be a ZEdge6200Node for the sub type to be written.
    	this.dsOne = (DsOneTdmPhyNode)dsOne;    
    	this.dsOne.setParent(this);
    	// A message-oriented PHY marks the device with the Pri sub type and anything else with the
    	// Cas sub type; a later call overwrites both the PHY and the sub type.
    	if (this.dsOne.isMessageOriented())
    	{
    		((ZEdge6200Node)this.parent).setDevSubType("ZEdge6200Ds1Pri_Device");
    	}
    	else
    	{
    		((ZEdge6200Node)this.parent).setDevSubType("ZEdge6200Ds1Cas_Device");
    	}
    }

    
    public DsOnePhyNode getDsOnePhyNode(int port, int subPort)
    {
        // There is a single TDM PHY, so port and subPort are not consulted.
        return dsOne;
    }
    
    public DsOnePhyNode createDsOnePhyNode(int port)
    {
    	return new DsOneTdmPhyNode();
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
        
        // The Ethernet result from the base is kept only if the TDM PHY is present and
        // provisioned; otherwise the card reports 1.
        if (dsOne == null || !dsOne.isProvisioned())
        {
        	retValue = 1;
        }
        
    	return retValue;
    }
   
    public PhyNode getPhyNode(int port, int ifType)
    {
        PhyNode phy = null;
        
        // ifType 18 on port 1 selects the TDM PHY, which may still be null; every other pair goes
        // to the Ethernet lookup in the base.
        if (ifType == 18 && port == 1)
        {
            phy = dsOne;
        }
        else
        {
            phy = super.getPhyNode(port, ifType);
        }
        
        return phy;
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
        PhyNode phy = null;
        
        // The TDM PHY is matched first, then the two Ethernet PHYs.
        if (dsOne != null && dsOne.ifIndex == ifIndex)
        {
            phy = dsOne;
        }      
        else
        {
        	phy = super.getPhyNode(ifIndex);
        }
        return phy;
    }    
    
    public int getDsOneLineType()
    {
    	// With no TDM PHY the line type stays 1. Otherwise the PHY's code is folded into one of
    	// two values: code 7, for example, gives 2, while code 3, code 10 or any unlisted code
    	// gives 3.
    	int lineType = 1;
    	if (this.dsOne != null)
    	{
    		switch (PhyNode.getDsOneLineType(dsOne))
    		{
    		case 2:
    		case 3:
    		case 4:
    		case 10:
    			lineType = 3;
    			break;
    		case 5:
    		case 6:
    		case 7:
    		case 8:
    		case 9:
    			lineType = 2;
    			break;
    		default:
    			lineType = 3;
    			break;
    		}
    	}
    	return lineType;
    }
    
    
    public void updateAttrs()
    {
        // Runs after the base attributes are written; data must already be a CSZEdge6200CardData
        // from createData.
        super.updateAttrs();
        ((CSZEdge6200CardData) data).setNumOfVoicePorts(1);
        ((CSZEdge6200CardData) data).setCardLineType(this.getDsOneLineType());
    }
}
