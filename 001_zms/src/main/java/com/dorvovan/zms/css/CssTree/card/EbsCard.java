/*
 * Operations for adding an EBS physical node to a card and finding one by port.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.EbsPhyNode;

public interface EbsCard {
    public void addPhyNode( EbsPhyNode ebs );
    
    public EbsPhyNode getEbsPhyNode( int port );
    
}
