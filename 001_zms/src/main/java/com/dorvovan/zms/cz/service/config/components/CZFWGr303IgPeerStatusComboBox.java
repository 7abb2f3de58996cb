package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWGr303IgPeerStatusComboBox extends CZFWComboBox
{
    public CZFWGr303IgPeerStatusComboBox()
    {
        super(getItems());
    }

    private static Map itemMap = null;
    private static Map translationMap = null;

    /**
     * Null until the first CZFWGr303IgPeerStatusComboBox is constructed.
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
        if(itemMap != null)
        {
            return itemMap;
        }
        // Cached after the first call; both maps share keys 1 and 2, with translationMap using "1"
        // and "2" as strings.
        itemMap = new HashMap();
        translationMap = new HashMap();

        
        Integer key = new Integer(2); 
        String label = CZRResBundle.getString("properties.application", "Configured_Available");
        itemMap.put(key, label);        
        translationMap.put(key.toString(), label);
        
        key = new Integer(1);
        label = CZRResBundle.getString("properties.application", "No_Standby_Configured");
        itemMap.put(key, label);
        translationMap.put(key.toString(), label);
        
        return itemMap;
    }
}
