package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Combo box of the device country/region codes (sysCfgCountryRegion). The codes are listed,
 * comma separated, under the key CountryRegionCodes of the components bundle; each code's label
 * is under CountryRegion followed by the code, and a code without a label shows as its number.
 */
public class CZSCountryRegion extends CZFWComboBox
{
    private static Map itemMap;

    public CZSCountryRegion()
    {
        super(getItems());
    }

    private static Map getItems()
    {
        // The map is filled once and shared by all instances.
        if (itemMap != null)
            return itemMap;

        itemMap = new HashMap();

        String codes = getString("CountryRegionCodes");
        if (codes == null)
            return itemMap;

        StringTokenizer st = new StringTokenizer(codes, ", ");
        while (st.hasMoreTokens())
        {
            String code = st.nextToken();
            String label = getString("CountryRegion" + code);
            itemMap.put(new Integer(code), (label == null) ? code : label);
        }
        return itemMap;
    }

    private static String getString(String key)
    {
        String value = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", key);
        return (value == null || value.startsWith(CZRResBundle.STRING_NOT_FOUND)) ? null : value;
    }
}
