/*
 * Narrows the inherited VLAN bridge physical checkbox tree so that only one card type is offered;
 * everything else is inherited.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components.CZSVlanBridgePhyCheckBoxTree;

public class CZSCesPhyCheckBoxTree extends CZSVlanBridgePhyCheckBoxTree {

    public CZSCesPhyCheckBoxTree(CZFWComponentContainer aContainer, CZFWBaseDevice device) {
        super(aContainer, device);
    }
    
    // Only the MalcT1E1Ces12Port_Card card type is applicable
    public boolean isCardApplicable(String cardType)
    {
        // Exact, case-sensitive match; a null card type would throw NullPointerException because
        // equals is called on it.
        if (cardType.equals("MalcT1E1Ces12Port_Card"))
            return true;
        
        return false;
    }

}
