/*
 * Card entity that answers DS1 and IMA lookups by passing each to a helper bound to this card. The
 * field initializer runs after the superclass constructor, so the helper holds this instance in
 * both constructors.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.ImaPhyEntity;

public class MalcDsOneAtmCardEntity extends CardEntity implements ImaCard {
    // DS1 and Ima lookups are delegated to this helper
    private ImaCardImpl imaCard = new ImaCardImpl(this);
    
    protected MalcDsOneAtmCardEntity () {
    }
    
    public MalcDsOneAtmCardEntity(TransactionOper oper, CSCardData data) {
        super(oper, data);
    }
    
    /**
     * subPort is ignored; the lookup matches the port id only.
     */
    public DsOnePhyEntity getDsOneByPortId(int port, int subPort) {
        return imaCard.getDsOneByPortId(port);
    }
    
    public DsOnePhyEntity getDsOneByIfIndex(int ifIndex) {
        return imaCard.getDsOneByIfIndex(ifIndex);
    }
    
    public DsOnePhyEntity[] getAllDsOnes() {
        return imaCard.getAllDsOnes();
    }
    
    /**
     * Null when no DS1 is in ATM mode.
     */
    public DsOnePhyEntity[] getAtmDsOnes() {
        return imaCard.getAtmDsOnes();
    }
    
    public ImaPhyEntity getImaPhyByPortId(int port) {
        return imaCard.getImaPhyByPortId(port);
    }
    
    public ImaPhyEntity getImaPhyByIfIndex(int ifIndex) {
        return imaCard.getImaPhyByIfIndex(ifIndex);
    }
    
    public ImaPhyEntity[] getAllImaPhys() {
        return imaCard.getAllImaPhys();
    }
}
