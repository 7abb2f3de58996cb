/*
 * Contract for a card that stores GPON port physical nodes and returns them by port.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.GponPort1UPhyNode;

public interface GponPort1UCard {
    public void addPhyNode(GponPort1UPhyNode phy);
    public GponPort1UPhyNode getGponPort1UPhyNode(int port);
}
