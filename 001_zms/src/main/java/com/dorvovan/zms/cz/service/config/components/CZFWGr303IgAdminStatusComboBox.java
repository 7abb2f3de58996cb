package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWGr303IgAdminStatusComboBox extends CZFWComboBox
{
    public CZFWGr303IgAdminStatusComboBox()
    {
        super(getItems());
    }

    private static Map itemMap = null;
    /**
     * Retrieves the map of types. The map key is the integer interpretation of the type and the map
     * value is the string value of the type that the graphic user can understand.
     * 
     * @return Map The map of types.
     */
    public static Map getItems()
    {
        // Built once and cached; every caller and instance gets the same map object, so changes
        // made to it by one caller are seen by all others.
        if (itemMap != null)
        {
            return itemMap;
        }
        itemMap = new HashMap();
        itemMap.put(new Integer(1), CZRResBundle.getString("properties.application", "In_Service"));
        itemMap.put(new Integer(2), CZRResBundle.getString("properties.application", "Out_Of_Service"));

        return itemMap;
    }
}
