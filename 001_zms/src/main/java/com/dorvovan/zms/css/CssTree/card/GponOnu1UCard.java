/*
 * Contract for a card that stores ONU physical nodes and returns them by port.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.GponOnu1UPhyNode;

public interface GponOnu1UCard {
    public void addPhyNode(GponOnu1UPhyNode phy);
    public GponOnu1UPhyNode getGponOnu1UPhyNode(int port);
}
