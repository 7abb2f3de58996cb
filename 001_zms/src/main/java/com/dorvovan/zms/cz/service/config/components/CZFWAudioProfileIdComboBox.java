/*
 * Lists the audio profile ids 7 to 12 with their resource labels in a combo box. The set is fixed
 * and does not depend on the card or version.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Combo box listing the audio profile ids.
 */
public class CZFWAudioProfileIdComboBox extends CZFWComboBox
{
    public CZFWAudioProfileIdComboBox ()
    {
        super (getItems());
    }

    /**
     * Utility method to get a HashTable of items
     */
    private static CZFWHashtable getItems()
    {
    	CZFWHashtable types = new CZFWHashtable();
    	
        // Codes start at 7 rather than 1, so a selection must be turned into an id through the map
        // key, not through the position of the item in the list.
        types.put(new Integer(7), CZRResBundle.getString("properties.application", "pcm64Adpcm32Silence"));
        types.put(new Integer(8), CZRResBundle.getString("properties.application", "pcm64Silence"));
        types.put(new Integer(9), CZRResBundle.getString("properties.application", "pcm64"));
        types.put(new Integer(10), CZRResBundle.getString("properties.application", "pcm64Adpcm32"));
        types.put(new Integer(11), CZRResBundle.getString("properties.application", "pcm64Adpcm32NoSilence"));
        types.put(new Integer(12), CZRResBundle.getString("properties.application", "pcm64Adpcm32SID"));

        return (types);
    }
    
}
