/*
 * Declares an ATM card that also holds SONET physical nodes, found by port, and builds its SONET
 * physical data.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;
import com.dorvovan.zms.css.CssTree.physical.SonetPhyNode;

public interface SonetCard extends AtmCard {
    /**
     * add a phyical node to this iface
     */
    public abstract void addPhyNode(SonetPhyNode sonet);

    public SonetPhyNode getSonetPhyNode(int port);

    public abstract CSSonetPhysicalData createSonetPhyData();
}
