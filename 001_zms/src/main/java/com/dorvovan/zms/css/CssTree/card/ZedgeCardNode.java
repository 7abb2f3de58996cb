/*
 * Base for the single-port Zedge cards: each holds one Ethernet PHY, one DSL PHY and an optional
 * DHCP client node, with shelf, slot, card type and line type fixed by both constructors.
 * Subclasses add their voice PHYs, and their ifIndex lookups call these first, falling back to
 * their own arrays when the result is null. A node action visits the card, then the Ethernet PHY,
 * then the DSL PHY.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientResourceNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

/**
 * This class represents a ZedgeCard
 */
public abstract class ZedgeCardNode extends CardNode implements EtherCard, XdslCard
{ 
    public EtherPhyNode ether = null;
    public XdslPhyNode dsl = null;

    public IpDhcpClientResourceNode dhcpClient = null;
    
    protected ZedgeCardNode()
    {
    	super();
    	// Both constructors pin shelf 1, slot 1, card type 2001 and line type 1, so subclass
    	// createData builds handles for slot 1.
    	this.shelf = 1;
    	this.slot = 1;
    	this.cardDorvovanType = 2001;
    	this.cardLineType = 1;
    }
    
    protected ZedgeCardNode(int numLGs)
    {
        super(numLGs);
        this.shelf = 1;
    	this.slot = 1;
    	this.cardDorvovanType = 2001;
    	this.cardLineType = 1;
    }

    public final void addPhyNode(EtherPhyNode ether)
    {
        getClass().getName();
        ether.setParent(this);
        this.ether = ether;
    }

    public final EtherPhyNode getEtherPhyNode(int port, int ifType)
    {
        return this.ether;
    }

    public final void addPhyNode(DSLPhyNode dsl)
    {
        dsl.setParent(this);
        this.dsl = dsl;
    }

    public final void addDhcpClientNode(IpDhcpClientResourceNode node)
    {
        node.setParent(this);
        this.dhcpClient = node;
    }

    public final XdslPhyNode getXdslPhy(int port)
    {
        XdslPhyNode xdsl;
        
    	// Only port 1 has a DSL PHY; every other port gives null.
    	switch (port)
    	{
    		case 1:
    			xdsl = dsl;
    			break;
    		default:
    			xdsl = null;
    	}
    		
    	return xdsl;
    }

    public final IpDhcpClientResourceNode getIpDhcpClientResourceNode()
    {
        return this.dhcpClient;
    }

    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);
        
        // Both the Ethernet and the DSL PHY must be added before execute, since both are called
        // without a null check.
        this.ether.execute(action);
        this.dsl.execute(action);
    }
    
    public AtmPhy getAtmPhyByLgId(int lgId)
    {
        // There is only one DSL PHY, so every logical group id maps to it.
        return this.dsl;
    }

    /**
     * Check the provision state of the card
     */
    public short checkProvisionState()
    {
    	short retValue = 2;
    	
    	// The check runs only when both PHYs are present. With either one missing the result stays
    	// 2, and it drops to 1 only when one of the two present PHYs is not provisioned.
    	if (this.ether != null && this.dsl != null)
    	{
    		if (!this.ether.isProvisioned() || !this.dsl.isProvisioned())
    		{
    			retValue = 1;
    		}
    	}
    	
    	return retValue;
    }

    public PhyNode getPhyNode(int port, int ifType)
    {
        PhyNode phy = null;
        
        // The port is not consulted: ifType 6 picks the Ethernet PHY, 168, 169 or 96 picks the DSL
        // PHY, and anything else gives null.
        if (ifType == 6)
        {
            phy = this.ether;
        }
        else if (ifType == 168
                 || ifType == 169
                 || ifType == 96)               
        {
            phy = this.dsl;
        }
        
        return phy;
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
    	PhyNode phy = null;
    	
    	if (this.ether != null && this.ether.ifIndex == ifIndex)
    	{
    		phy = this.ether;
    	}
    	else if (this.dsl != null && this.dsl.ifIndex == ifIndex)
        {
    		phy = this.dsl;
    	}
        
    	return phy;
    }     
    
    public XdslPhyNode getXdslPhy(int port, int ifType)
    {
    	XdslPhyNode phy = null;
    	if (port == 1)
    	{
    		phy = this.dsl;
    	}
    	return phy;
    }
}
