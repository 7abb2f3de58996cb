package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;

/**
 * The XdslCardType
 * This interface represents a Xdsl Card, it extends AtmCard.
 * 
 * @see com.dorvovan.zms.css.CssTree.card.AtmCard
 */
public interface XdslCard extends AtmCard
{
    /**
     * The port is 1-based; implementations decide whether tmFrameType is used at all.
     */
    public XdslPhyNode getXdslPhy(int port, int tmFrameType);
    
    public void addPhyNode(DSLPhyNode phy);
}
