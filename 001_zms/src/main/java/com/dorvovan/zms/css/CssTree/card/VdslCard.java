package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;

/**
 * @interface public interface VdslCard extends XdslCard
 */
public interface VdslCard extends XdslCard {

    /**
     * add a phyical node to this vdslPhy
     */
    public abstract void addPhyNode(VdslPhyNode phy);

    /**
     * Port numbers are 1-based. The call throws when port is outside the card's port range.
     */
    public abstract VdslPhyNode getVdslPhyNode(int port);
}
