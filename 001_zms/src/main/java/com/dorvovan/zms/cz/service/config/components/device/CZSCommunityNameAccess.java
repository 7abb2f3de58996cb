/*
 * Offers community access levels in a combo box and turns access codes into labels. Both uses rest
 * on one static map of codes 1 to 4 to localized labels, built on first use.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSCommunityNameAccess
    extends CZFWComboBox
{

    public CZSCommunityNameAccess()
    {
        super(getItems());
    }

    /**
     * Looks the code up in the shared map and builds the map first if needed. For example,
     * translate(3) gives the Read_Write label, while 0 or 5 finds no entry and yields the literal,
     * untranslated "Unknown".
     */
    public static String translate(int access)
    {
        String translation = (String)getItems().get(new Integer(access));

        if (translation == null)
            translation = "Unknown";

        return translation;
    }

    private static Map itemMap;

    private static Map getItems()
    {
        // Whichever of the constructor or translate runs first creates the map, and all later
        // callers share it.
        if (itemMap != null)
            return itemMap;

        itemMap = new HashMap();

        itemMap.put(new Integer(2),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                           "properties.components", "Read"));
        itemMap.put(new Integer(3),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                           "properties.components", "Read_Write"));
        itemMap.put(new Integer(4),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                           "properties.components", "Administrator"));
        itemMap.put(new Integer(1),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                           "properties.components", "None"));

        return itemMap;
    }

}
