/*
 * Feeds a combo box with the adaptation layer types as a map from codes 1 to 6 to resource labels.
 * The list is fixed and does not depend on any card or version.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * My CZFWAalTypeComboBox class.
 */

public class CZFWAalTypeComboBox extends CZFWComboBox
{

    /**
     * Construct a CZFWAalTypeComboBox
     */
    public CZFWAalTypeComboBox ()
    {
        super (getItems());
    }

    /**
     * Utility method to get a HashTable of items
     */
    private static Map getItems()
    {
        Map types = new HashMap();
        
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "AAL1"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "AAL34"));
        types.put(new Integer(3), CZRResBundle.getString("properties.application", "AAL5"));
        types.put(new Integer(4), CZRResBundle.getString("properties.application", "Other"));
        types.put(new Integer(5), CZRResBundle.getString("properties.application", "Unknown"));
        // AAL2 has code 6, after Other and Unknown, so codes do not follow layer numbers. The map
        // key, not the position of the entry, carries the value.
        types.put(new Integer(6), CZRResBundle.getString("properties.application", "AAL2"));

        return types;
    }
}
