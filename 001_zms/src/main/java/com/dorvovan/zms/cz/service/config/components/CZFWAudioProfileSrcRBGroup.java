/*
 * Provides a radio button group for the audio profile source, with User_Defined as code 1 and
 * Pre_Defined as code 2. It also keeps a second static map from the string form of each code to
 * the same label.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * My CZFWAudioProfileSrcRBGroup class.
 */
public class CZFWAudioProfileSrcRBGroup extends CZFWRadioButtonGroup
{
    private static Map itemMap = null;

    private static Map translationMap = null;

    public CZFWAudioProfileSrcRBGroup ()
    {
        super (getItems());
    }

    /**
     * Returns null until the first instance has been constructed, because translationMap is filled
     * only inside getItems.
     */
    public static Map getTranslationMap(){
        return translationMap;
    }

    /**
     * getItems
     */
    private static Map getItems()
    {
        // Both maps are built together on the first call and then reused, so later instances get
        // the same itemMap object.
        if (itemMap != null){
          return itemMap;
        }

        itemMap = new HashMap();
        translationMap = new HashMap();

        Integer i = new Integer(1);
        String s = CZRResBundle.getString("properties.application", "User_Defined");
        itemMap.put(i, s);
        // The keys here are strings such as "1", so a caller holding a text value can look up its
        // label without converting it to an Integer.
        translationMap.put(i.toString(), s);

        i = new Integer(2);
        s = CZRResBundle.getString("properties.application", "Pre_Defined");
        itemMap.put(i, s);
        translationMap.put(i.toString(), s);

        return itemMap;
    }

}
