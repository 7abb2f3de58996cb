/*
 * Gives a CZFWEnumValueTextField a fixed code-to-label map of card diagnostic results: pass, not
 * supported, unable to run, fail and in progress. The map is built on the first construction and
 * kept in a static field, so every later instance is handed the same map object.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDCardResult extends CZFWEnumValueTextField {
    
    /**
     * Cache shared by all instances; it stays null until the first constructor call runs getItems.
     */
    private static Map itemMap;
    public CZSDCardResult() {
        super(13, getItems());
    }
    
    /**
     * Returns the cached map when present; otherwise it builds the map, stores it and then returns
     * it. Labels are resolved through CZRResBundle only at that first build, and since one map
     * object goes to every instance, a change made to it through any instance shows in all of
     * them.
     */
    private static Map getItems() {
    	
    	if (itemMap != null) {
    		return itemMap;
    	}
    	
    	
    	itemMap = new HashMap();
    	// Codes run 1 to 5: 1 Pass, 2 Not_Supported, 3 Unable_To_Run, 4 Fail, 5 In_Progress.
    	itemMap.put(new Integer(1), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Pass"));
        itemMap.put(new Integer(2), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Not_Supported"));           
        itemMap.put(new Integer(3), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Unable_To_Run"));
        itemMap.put(new Integer(4), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Fail"));
        itemMap.put(new Integer(5), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "In_Progress"));             
        return itemMap;
    }     
}
