/*
 * Lookups of a card's DS1 physicals by port, by interface index, or all together.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;

public interface DsOneCard {
    public DsOnePhyEntity getDsOneByPortId(int port, int subPort);
    
    public DsOnePhyEntity getDsOneByIfIndex(int ifIndex);
    
    public DsOnePhyEntity[] getAllDsOnes();
    
}
