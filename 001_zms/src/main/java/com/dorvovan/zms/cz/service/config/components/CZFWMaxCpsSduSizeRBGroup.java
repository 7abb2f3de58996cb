package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWMaxCpsSduSizeRBGroup extends CZFWRadioButtonGroup
{
    public CZFWMaxCpsSduSizeRBGroup()
    {
        super(getItems());
    }
    
    /**
     * Retrieves the map of types. The map key is the integer interpretation of the type and the map
     * value is the string value of the type that the graphic user can understand.
     * 
     * @return Map The map of types.
     */
    private static Map getItems()
    {
        // Keys are the SDU sizes themselves, 45 and 64, not ordinal codes.
        Map types = new HashMap();
        
        
        types.put(new Integer(45), CZRResBundle.getString("properties.application", "CpsSdu45"));
        types.put(new Integer(64), CZRResBundle.getString("properties.application", "CpsSdu64"));
        
        return types;
    }
}
