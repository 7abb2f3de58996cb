/*
 * Uplink card that also answers DS1 and IMA lookups. All of them are passed to a helper bound to
 * this card, while the Ethernet, RS232 and AAL5 proxy physicals come from the uplink base class.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.ImaPhyEntity;

public class ImaUplinkCardEntity extends UplinkCardEntity implements ImaCard {

    /**
     * Helper holding this card; it owns the DS1 and IMA caches.
     */
    private ImaCardImpl imaCard;
    
    protected ImaUplinkCardEntity () {
    	resetChildren();
    	imaCard = new ImaCardImpl(this);
    }
    
    public ImaUplinkCardEntity(TransactionOper oper, CSCardData data) {
        super(oper, data);
        // Clears the uplink child caches so each child is read from the database on first request.
        resetChildren();
    	imaCard = new ImaCardImpl(this);
    }
    
    /**
     * subPort is ignored; only the port id is matched.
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
     * Returns null when no DS1 is in ATM mode.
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
