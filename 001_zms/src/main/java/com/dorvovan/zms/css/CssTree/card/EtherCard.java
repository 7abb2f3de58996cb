/*
 * Operations a card with Ethernet ports offers for adding a physical node and finding one by port
 * and a second number.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;

public interface EtherCard {
    public void addPhyNode( EtherPhyNode ether );
    
    public EtherPhyNode getEtherPhyNode( int port, int subPort);

}
