package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWGr303IgOperStatusComboBox extends CZFWComboBox
{
    public CZFWGr303IgOperStatusComboBox()
    {
        super(getItems());
    }

    private static Map itemMap = null;
    private static Map translationMap = null;

    /**
     * Null until getItems has run, which only happens when a combo box is constructed.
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
        if (itemMap != null)
        {
            return itemMap;
        }
        // Both maps are filled together so they hold the same keys, with translationMap keyed by
        // strings such as "3".
        itemMap = new HashMap();
        translationMap = new HashMap();

        Integer key = new Integer(1);
        String label = CZRResBundle.getString("properties.application", "Operable");
        itemMap.put(key, label);
        translationMap.put(key.toString(), label);
        
        key = new Integer(2);
        label = CZRResBundle.getString("properties.application", "Inoperable");
        itemMap.put(key, label);
        translationMap.put(key.toString(), label);
        
        key = new Integer(3);
        label = CZRResBundle.getString("properties.application", "Standby");
        itemMap.put(key, label);
        translationMap.put(key.toString(), label);
        
        return itemMap;
    }

}
