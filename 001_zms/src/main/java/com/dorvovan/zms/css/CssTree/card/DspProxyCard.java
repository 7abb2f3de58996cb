/*
 * Access to the single DSP proxy physical node a card holds, both setting and reading it.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.DspProxyPhyNode;

public interface DspProxyCard {
    public DspProxyPhyNode getDspProxyPhyNode();

    public void addPhyNode( DspProxyPhyNode phy );
    
}
