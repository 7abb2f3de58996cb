/*
 * Operations a card with DS1 ports offers for adding, creating and finding those ports and for
 * reading its line type.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.DsOnePhyNode;

public interface DsOneCard {
    public void addPhyNode( DsOnePhyNode dsOne );
    
    public DsOnePhyNode getDsOnePhyNode( int port, int subPort );
    
    public DsOnePhyNode createDsOnePhyNode( int port );
    
    public int getDsOneLineType();
}
