/*
 * Helper that holds a card and loads that card's DS1 physicals from the database, caching them for
 * port and ifIndex lookups done by linear scan. Each loaded entity gets the card as its parent.
 * The cache is filled only when at least one DS1 exists, so a card with none queries again on
 * every call.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;

public class DsOneCardImpl {

    /**
     * Card whose children are listed; the subclass also reads it.
     */
    protected CardEntity card;
    private DsOnePhyEntity[] dsOnes;
    
	protected DsOneCardImpl(CardEntity cardEnt) {
		card = cardEnt;
		dsOnes = null;
	}
	
	/*
	 * Get DS1 by port id
     */
    public DsOnePhyEntity getDsOneByPortId(int port) {
        DsOnePhyEntity dsOne = null;
        
        // The call fills the dsOnes field that the loop then reads. The first match in database
        // order wins, and the result is null when none match.
        if (getAllDsOnes() != null) {
            for (int i=0; i<dsOnes.length; i++) {
                if (dsOnes[i].getDsOnePhyData().getIfTypePortId().getCurrentValue() == port) {
                    dsOne = dsOnes[i];
                    break;
                }
            }
        }
        return dsOne;        
    }
    
    public DsOnePhyEntity getDsOneByIfIndex(int ifIndex) {
        DsOnePhyEntity dsOne = null;
        
        // Same scan as the port lookup, matched on ifIndex instead.
        if (getAllDsOnes() != null) {
            for (int i=0; i<dsOnes.length; i++) {
                if (dsOnes[i].getDsOnePhyData().getIfIndex().getCurrentValue() == ifIndex) {
                    dsOne = dsOnes[i];
                    break;
                }
            }
        }
        return dsOne;        
    }
    
    public DsOnePhyEntity[] getAllDsOnes() {
        // An empty result leaves the field null, so this check cannot tell "not loaded" from "none
        // exist".
        if (dsOnes == null) {
            loadDsOnesFromDB();
        }
        return dsOnes;      
    }

    private void loadDsOnesFromDB() {
        // Lists only "DS1_Physical" records under this card.
        BaseData[] list = card.listFromDB(new BaseFilter("DS1_Physical"));
        if (list != null && list.length > 0) {
            dsOnes = new DsOnePhyEntity[list.length];
            for (int i=0; i<list.length; i++) {
                dsOnes[i] = new DsOnePhyEntity(card.getTransOper(), (CSDS1PhysicalData)list[i]);
                // Each DS1 points back to the card, so it does not load its own parent.
                dsOnes[i].setParent(card);
            }
        }
        else {
            dsOnes = null;
        }        
    }
}
