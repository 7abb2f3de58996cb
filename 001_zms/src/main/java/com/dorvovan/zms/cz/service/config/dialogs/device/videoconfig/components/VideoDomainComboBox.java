package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;

import java.util.HashMap;
import java.util.Map;

/**
 * This class will help to display the VideoDomain ComboBox.
 * 
 */
public class VideoDomainComboBox extends CZFWComboBox
{

    /**
     * @param selectVideoDomain the video domain name.
     */
    public VideoDomainComboBox(String selectVideoDomain)
    {
        // A single name becomes item 0.
        super(getItems(new String[]{selectVideoDomain}));        
    }
    
    /**
     * @param selectVideoDomain the video domain names.
     */
    public VideoDomainComboBox(String[] selectVideoDomain)
    {
        super(getItems(selectVideoDomain));        
    }
    
    /**
     *  This method creates a map to add items in the combo box. 
     * @param selectVideoDomain the video domain names.
     * @return map
     */
    static public Map getItems(String[] selectVideoDomain)
    {
    	// The shared static map is replaced on every call, so it holds only the most recent
    	// instance's items.
    	itemMap = new HashMap();
    	if(selectVideoDomain == null || selectVideoDomain.length == 0)
    	{
            // A null or empty array yields an empty combo box.
            return itemMap;
    	}
    	else
    	{
    	    // Keys are array positions, so item i maps to the i-th name; a null element is stored
    	    // as is.
    	    for(int i=0;i<selectVideoDomain.length;i++)
    	    	itemMap.put(new Integer(i), selectVideoDomain[i]);
    		
    		 return itemMap;
    	}
    }
    
	// Class Members
    private static Map itemMap;
}
