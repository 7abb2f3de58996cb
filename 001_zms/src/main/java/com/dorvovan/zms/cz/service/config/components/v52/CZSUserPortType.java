/*
 * Combo box for the user port type with only two choices, keys 2 and 3. Its labels come from the
 * components bundle, and the map is cached statically and shared.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSUserPortType extends CZFWComboBox {

    private static Map itemMap;

    public CZSUserPortType () {

	super (getItems());

    }

    /**
     * Public, so callers can read the same shared map without building a combo box.
     */
    public static Map getItems () {

        if (itemMap != null) {
            
            return (itemMap);
            
        }
        else {          
            
            itemMap = new HashMap();
            
            // There is no key 1; numbering starts at 2, so a port type of 1 has no label here.
            itemMap.put (new Integer (2), CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.", "properties.components", "PSTN"));
            itemMap.put (new Integer (3), CZRResBundle.getString ("com.dorvovan.zms.cz.service.config.", "properties.components", "ISDN_Ba"));
            
            return itemMap;
            
        }
        
    }

}
