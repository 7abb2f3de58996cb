/*
 * Validates bridges over Ethernet with the base class checks. The logical interfaces tested for
 * compatibility are all those on the physical port.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.validator;

import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public final class BridgeOetherValidator extends BridgeValidator {
    
    public BridgeOetherValidator(BridgeEntity entity, PhyEntity ent) {
        super(entity, ent);
    }
    
    public void modifyValidate() throws ValidationException {
    	
    }

    protected LogicalInterfaceEntity[] getAllLogicals() {
        // The constructor may have been given no physical. The base loadPhy then uses the first
        // physical of the bridge's line group.
        if (phy == null) {
            loadPhy();
        }
        return phy.listAllLogicals();
    }
}
