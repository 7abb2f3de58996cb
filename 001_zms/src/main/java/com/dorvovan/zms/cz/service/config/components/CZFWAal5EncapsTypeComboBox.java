/*
 * Gives a combo box the AAL5 encapsulation choices keyed by integer code. Codes 1, 2 and 7 are
 * always present, and code 9 is added only when the caller asks for bridge encapsulation.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * My CZFWAal5EncapsTypeComboBox class.
 */
public class CZFWAal5EncapsTypeComboBox extends CZFWComboBox
{
    /**
     * CZFWAal5EncapsTypeComboBox
     */
    public CZFWAal5EncapsTypeComboBox (boolean showBridgeEncaps)
    {
        // The map is built again for each instance because its content depends on the flag passed
        // in.
        super (getItems(showBridgeEncaps));
    }

    /**
     * Utility method to get a HashTable of items
     */
    private static Map getItems (boolean showBridgeEncaps)
    {
        Map types = new HashMap();

        types.put(new Integer(1), CZRResBundle.getString("properties.application", "VcMultiplexRoutedProtocol"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "VcMultiplexBridgedProtocol8023"));
        types.put(new Integer(7), CZRResBundle.getString("properties.application", "LlcEncapsulation"));
        // When showBridgeEncaps is false the map holds three entries. When it is true it holds
        // four.
        if (showBridgeEncaps){
            types.put(new Integer(9), CZRResBundle.getString("properties.application", "BridgeEncapsulation"));
          }

        return types;
    }
}
