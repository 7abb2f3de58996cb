package com.dorvovan.zms.cz.service.config.dialogs.voip.components;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Radio button group for the G.711 fallback option.
 */
public class CZSVoIPG711FallBack extends CZFWRadioButtonGroup {

    /**
     * Create the component for the G.711 fallback option.
     */
    public CZSVoIPG711FallBack() {
        // Values are Integer keys: 1 for True and 2 for False.
        super(getItems());
    }
    
    /**
     * Return the map containing the values and labels for the
     * G.711 fallback options.
     * @return A map containing the values and labels for the
     * G.711 fallback options.
     */
    public static Map getItems() {
        // Built on first use and then shared, so every group shows the same labels.
        if( null != itemMap) {
            return itemMap;
        }
        itemMap = new HashMap();
        
        // 2 is False
        // 1 is True
        itemMap.put(
            new Integer(2),
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			       				   "properties.components",
								   "False"));
        
        itemMap.put(
            new Integer(1),
        	CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
			       				   "properties.components",
								   "True"));

        return itemMap;
    }

    /** A map which is used to populate the radio buttons */
	private static Map itemMap;
}
