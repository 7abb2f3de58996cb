/*
 * Base for xDSL cards: it keeps an array of xDSL PHYs, one slot per logical group, and at most one
 * AAL5 proxy PHY, while subclasses decide how DSL PHYs are placed in the array. A node action
 * visits the card through the base class, then the whole PHY array, then the proxy if one is set.
 * Lookups by logical group id or ifIndex test the proxy first and fall back to the shared CardNode
 * search helpers over the array.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.Aal5ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

/**
 * This class represents a xDSL card, all xDSL cards extend this Class.
 * It holds the xDSL PHYs and an optional AAL5 proxy PHY.
 */
public abstract class XdslCardNode extends CardNode implements XdslCard, Aal5ProxyCard
{
    /**
     * Holds one slot per logical group when built with numLGs. The no-argument constructor leaves
     * it null, so execute and the lookups need the sized constructor.
     */
    public XdslPhyNode[] xdslPhys = null;
    public Aal5ProxyPhyNode aal5Proxy = null;
    
    protected XdslCardNode()
    {
    	super( );
    	
    }
    
    protected XdslCardNode(int numLGs)
    {
        super(numLGs);
        this.xdslPhys = new XdslPhyNode[numLGs];
        this.aal5Proxy = null;
    }

    public void execute(NodeAction action) throws CSSException
    {
        super.execute(action);   
        
        action.execute(this.xdslPhys);
        if (this.aal5Proxy != null)
        {
            this.aal5Proxy.execute(action);
        }
    }
    
    /**
     * Check the provision state of the card
     */
    public short checkProvisionState()
    {
        // Only the first PHY decides the result: 2 when slot 0 holds a provisioned PHY, otherwise
        // 1, whatever the other slots hold.
        if (xdslPhys[0] != null && this.xdslPhys[0].isProvisioned())
        {
            return 2;
        }
        else
        {
            return 1;
        }
    }

    
    public AtmPhy getAtmPhyByLgId(int lgId)
    {
        AtmPhy phy = null;
        if (this.aal5Proxy != null && this.aal5Proxy.lgId == lgId)
        {
            phy = this.aal5Proxy;
        }
        else
        {
            phy = CardNode.searchAtmPhyByLgId(xdslPhys ,lgId);
        }
        
        return phy;
    }

    public XdslPhyNode getXdslPhy(int port, int tmFrameType)
    {
    	// Ports are 1-based, so port 1 reads slot 0; tmFrameType plays no part in the choice.
    	return this.xdslPhys[port - 1];
    }
    
    public PhyNode getPhyNode(int ifIndex)
    {
        PhyNode phy = null;
        
        if (this.aal5Proxy != null && this.aal5Proxy.ifIndex == ifIndex)
        {
            phy = this.aal5Proxy;
        }
        else
        {
            phy = CardNode.searchPhyFromList(this.xdslPhys ,ifIndex);
        }       
        
        return phy;
    }
    
    public abstract void addPhyNode(DSLPhyNode phy);

    public Aal5ProxyPhyNode getAal5ProxyPhyNode()
    {
        return this.aal5Proxy;
    }
    
    /**
     * A later call replaces any earlier proxy. phy must not be null, since setParent is called on
     * it directly.
     */
    public void addPhyNode(Aal5ProxyPhyNode phy)
    {
        this.aal5Proxy = phy;
        this.aal5Proxy.setParent(this);
    }
}
