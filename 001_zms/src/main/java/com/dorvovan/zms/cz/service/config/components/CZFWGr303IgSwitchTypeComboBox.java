package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWGr303IgSwitchTypeComboBox extends CZFWComboBox
{
    public CZFWGr303IgSwitchTypeComboBox()
    {
        super(getItems());
    }
    
    public CZFWGr303IgSwitchTypeComboBox(String version)
    {
        super(getItems(version));
    }
    
    /**
     * Same as passing a null version, so the full list of switch types is returned.
     */
    public static Map getItems()
    {
        return getItems(null);
    }

    /**
     * Retrieves the map of types. The map key is the integer interpretation of the type and the map
     * value is the string value of the type that the graphic user can understand.
     * 
     * @return Map The map of types.
     */
    public static Map getItems(String version)
    {
        Map itemMap = new HashMap();
        itemMap.put(new Integer(2), CZRResBundle.getString("properties.application", "Lucent_5ESS"));
        itemMap.put(new Integer(3), CZRResBundle.getString("properties.application", "NorTel_DMS100"));
            
        // Before v1_9, SANTERA, TAQUA, TELICA and LUCENT_GTD5 are not supported        
        if (version == null || !CZFWVersion.isCardSwVersion_LessThan_1_9(version))
        {
            // Keys are out of order, 7 before 6, which does not matter in a HashMap.
            itemMap.put(new Integer(4), CZRResBundle.getString("properties.application", "LUCENT_GTD5"));
            itemMap.put(new Integer(5), CZRResBundle.getString("properties.application", "SANTERA_SANTERA_ONE"));
            itemMap.put(new Integer(7), CZRResBundle.getString("properties.application", "TAQUAX_IX_7000"));
            itemMap.put(new Integer(6), CZRResBundle.getString("properties.application", "TELICA_PLEXUS_9000"));
        }

        return itemMap;
    }
}
