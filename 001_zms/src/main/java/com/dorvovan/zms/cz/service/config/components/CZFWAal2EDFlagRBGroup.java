package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * CZFWAal2EDFlagRBGroup: Subclass of CZFWRadioButtonGroup to choose
 * between the disabled and enabled AAL2 ED flag
 */

public class CZFWAal2EDFlagRBGroup extends CZFWRadioButtonGroup
{
/**
 * Construct a CZFWAal2EDFlagRBGroup
 * default constructor
 */
    public CZFWAal2EDFlagRBGroup ()
    {
        // The map is rebuilt for each instance; nothing is cached here.
        super (getItems());
    }


/**
 * Utility method to get a map of the ED flag values
 */
    private static Map getItems()
    {
        Map types = new HashMap();

        // 2 means disabled and 1 means enabled; keep this mapping when reading or writing the ED
        // flag.
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "Disabled"));
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "Enabled"));

        return types;
    }

} //end of class CZFWAal2EDFlagRBGroup
