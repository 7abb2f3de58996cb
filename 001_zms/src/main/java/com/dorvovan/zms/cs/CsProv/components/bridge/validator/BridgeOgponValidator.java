/*
 * Validates bridges over a GPON port with the base class checks. It tests compatibility against
 * every logical interface on the port. When no physical was passed in, it finds that port by the
 * bridge's lower ifIndex rather than by line group.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.validator;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.GponPhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class BridgeOgponValidator extends BridgeValidator {
     
    public BridgeOgponValidator(BridgeEntity entity, PhyEntity ent) {
        super(entity, ent);
        
    }
    
    public void modifyValidate() throws ValidationException {
    	
    }
    
    /**
     * Same lazy load as the other validators, but through the GPON override of loadPhy below.
     */
    protected LogicalInterfaceEntity[] getAllLogicals() {  
        if (phy == null) {
            loadPhy();
        }
        return phy.listAllLogicals();
    }
    
    /**
     * Looks up the "GponPort_Physical" record whose ifIndex is the bridge's lower ifIndex, and
     * wraps it as a GponPhyEntity so later calls see the GPON type.
     */
    protected void loadPhy() {
    	CSPhysicalData phyData = PhyEntity.loadPhyByIfIndex(bridgeEntity().getTransOper(), bridgeEntity().getDevHandle(), "GponPort_Physical", bridgeEntity().getBridge().getLowerIfIndex().getCurrentValue());
    	phy = new GponPhyEntity(bridgeEntity().getTransOper(), phyData);
    }
}
