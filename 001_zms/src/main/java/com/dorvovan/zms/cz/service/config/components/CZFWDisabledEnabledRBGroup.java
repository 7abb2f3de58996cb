package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWDisabledEnabledRBGroup extends CZFWRadioButtonGroup
{

    private static Map itemMap = null;
    private static Map translationMap = null;

    public CZFWDisabledEnabledRBGroup()
    {
        super(getItems());
    }
    
    /**
     * Null until the first CZFWDisabledEnabledRBGroup is constructed.
     */
    public static Map getTranslationMap()
    {
        return translationMap;
    }
    
    /**
     * Retrieves the map of types. The map key is the integer interpretation of the type and the map
     * value is the string value of the type that the graphic user can understand.
     * 
     * @return Map The map of types.
     */
    private static Map getItems()
    {
        // The maps are built once and shared by every instance. The first call also creates
        // translationMap, so getTranslationMap returns null until one group has been constructed.
        if (itemMap != null)
        {
            return itemMap;
        }
        itemMap = new HashMap();
        translationMap = new HashMap();
        // Enabled is 2 and Disabled is 1
        Integer key = new Integer(2);
        String label = CZRResBundle.getString("properties.application", "Enabled");
        itemMap.put(key, label);
        // translationMap is keyed by the string form, e.g. "2" maps to the Enabled label, for
        // lookups by a string value.
        translationMap.put(key.toString(), label);
        
        key = new Integer(1);
        label = CZRResBundle.getString("properties.application", "Disabled");
        itemMap.put(key, label);
        translationMap.put(key.toString(), label);
        
        return itemMap;
    }
}
