/*
 * Card with three child physicals: Ethernet, RS232 and AAL5 proxy. Each is read from the database
 * under the card's handle on its first request. It is wrapped in a PhyEntity with this card as
 * parent and then cached. resetChildren clears all three so the next request reads again.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

public abstract class UplinkCardEntity extends CardEntity {

	/**
	 * Each cache is null until its getter first runs.
	 */
	protected PhyEntity ether = null;
	protected PhyEntity rs232 = null;
	protected PhyEntity aal5proxy = null;
    
    protected UplinkCardEntity () {
    }
    
    public UplinkCardEntity(TransactionOper oper, CSCardData data) {
        super(oper, data);
    }
    
    /**
     * Clears the caches without reading anything; subclasses call it while being built.
     */
    protected void resetChildren () {
		ether = null;
		rs232 = null;
        aal5proxy = null;
    }
    
	/*
	 * Get Ether Physical
     */
    public final PhyEntity getEtherPhy() {
    	if (ether == null) {
    		// Reads the single "Ether_Physical" record under this card; later calls reuse the
    		// wrapped entity.
    		CSPhysicalData phy = (CSPhysicalData)AbstractEntity.getFromDB(transOper, data.getEntityHandle(), new BaseFilter("Ether_Physical"));
    		ether = new PhyEntity(transOper, phy);
    		ether.setParent(this);
    	}
        return ether;
    }
    
	/*
	 * Get RS232 Physical
     */
    public final PhyEntity getRs232Phy() {
    	if (rs232 == null) {
    		// Same pattern for the "RS232_Physical" record.
    		CSPhysicalData phy = (CSPhysicalData)AbstractEntity.getFromDB(transOper, data.getEntityHandle(), new BaseFilter("RS232_Physical"));
    		rs232 = new PhyEntity(transOper, phy);
    		rs232.setParent(this);
    	}
        return rs232;
    }
    
    /*
     * Get Aal5Proxy Physical
     */
    public final PhyEntity getAal5ProxyPhy() {
        if (aal5proxy == null) {
            // Same pattern for the "Aal5Proxy_Physical" record.
            CSPhysicalData phy = (CSPhysicalData)AbstractEntity.getFromDB(transOper, data.getEntityHandle(), new BaseFilter("Aal5Proxy_Physical"));
            aal5proxy = new PhyEntity(transOper, phy);
            aal5proxy.setParent(this);
        }
        return aal5proxy;
    }
    
}
