/*
 * Extends the DS1 lookups with IMA physical group lookups by port or ifIndex, and with the card's
 * ATM DS1s.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.ImaPhyEntity;

/**
 * This interface is in order to encapsulate Ima components.
 */
public interface ImaCard extends DsOneCard {
    public ImaPhyEntity getImaPhyByPortId(int port);
    
    public ImaPhyEntity getImaPhyByIfIndex(int ifIndex);
    
    public ImaPhyEntity[] getAllImaPhys();
    
    public DsOnePhyEntity[] getAtmDsOnes();
}
