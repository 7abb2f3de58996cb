/*
 * Adds IMA physical groups to the DS1 helper. It loads them from the database under the card,
 * caches them for port and ifIndex scans, and gives each the card as parent. It also filters the
 * DS1s to those in ATM mode. Like the DS1 cache, an empty result is not cached, and every list
 * method returns null rather than an empty array.
 */
package com.dorvovan.zms.cs.CsProv.components.card.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.ImaPhyEntity;

import java.util.ArrayList;

/**
 * This class is to encapsulate Ima components.
 */
public class ImaCardImpl extends DsOneCardImpl {

    /**
     * Cached IMA groups; null until loaded, and still null when the card has none.
     */
    private ImaPhyEntity[] imaPhys;
    
	protected ImaCardImpl(CardEntity cardEnt) {
		super(cardEnt);
	}
	
    public ImaPhyEntity getImaPhyByPortId(int port) {
        ImaPhyEntity ima = null;
        
        // Fills imaPhys before the loop reads it; the first match wins, and the result is null
        // otherwise.
        if (getAllImaPhys() != null) {
            for (int i=0; i<imaPhys.length; i++) {
                if (imaPhys[i].getImaPhyData().getIfTypePortId().getCurrentValue() == port) {
                    ima = imaPhys[i];
                    break;
                }
            }
        }
        return ima;
    }
    
    public ImaPhyEntity getImaPhyByIfIndex(int ifIndex) {
        ImaPhyEntity ima = null;
        
        // Same scan, matched on ifIndex.
        if (getAllImaPhys() != null) {
            for (int i=0; i<imaPhys.length; i++) {
                if (imaPhys[i].getImaPhyData().getIfIndex().getCurrentValue() == ifIndex) {
                    ima = imaPhys[i];
                    break;
                }
            }
        }
        return ima;
    }
    
    public ImaPhyEntity[] getAllImaPhys() {
        // With no IMA groups the field stays null, so the query repeats on each call.
        if (imaPhys == null) {
            loadImaPhysFromDB();
        }
        return imaPhys;      
    }
    
    private void loadImaPhysFromDB() {
        // Lists only "Ima_PhysicalGroup" records under this card.
        BaseData[] list = card.listFromDB(new BaseFilter("Ima_PhysicalGroup"));
        if (list != null && list.length > 0) {
            imaPhys = new ImaPhyEntity[list.length];
            for (int i=0; i<list.length; i++) {
                imaPhys[i] = new ImaPhyEntity(card.getTransOper(), (CSImaPhysicalGroupData)list[i]);
                imaPhys[i].setParent(card);
            }
        }
        else {
            imaPhys = null;
        }        
    }
    
    public DsOnePhyEntity[] getAtmDsOnes() {
        // Uses the cached DS1 list, so no extra query happens once it is loaded.
        DsOnePhyEntity[] dsOnes = super.getAllDsOnes();
        if (dsOnes != null) {
            ArrayList atmDsOnes = new ArrayList();
            for (int i=0; i<dsOnes.length; i++) {
                if (dsOnes[i].isAtm()) {
                    atmDsOnes.add(dsOnes[i]);
                }
            }
            // For example, four DS1s with two in ATM mode give an array of two; none in ATM mode
            // gives null, not an empty array.
            if (atmDsOnes.size() > 0) {
                dsOnes = (DsOnePhyEntity[])atmDsOnes.toArray(new DsOnePhyEntity[atmDsOnes.size()] );
            }
            else {
                dsOnes = null;
            }
        }
        return dsOnes;
    }
}
