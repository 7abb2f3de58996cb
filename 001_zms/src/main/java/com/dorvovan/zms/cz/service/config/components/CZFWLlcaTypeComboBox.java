/*
 * Supplies a combo box with two choices: code 1 labelled AAL2 and code 2 labelled VoIP.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWLlcaTypeComboBox extends CZFWComboBox
{
    public CZFWLlcaTypeComboBox()
    {
        super(getItems());
    }

    private static Map getItems()
    {
        // A new map is built on each call, so every combo box gets its own copy.
        Map types = new HashMap();
        types.put(new Integer(1), AAL2);
        types.put(new Integer(2), VOIP);
        return types;
    }

    
    /**
     * These labels are resolved once when the class is initialised, before any constructor can
     * call getItems.
     */
    private final static String AAL2 = CZRResBundle.getString("properties.application", "AAL2");
    private final static String VOIP = CZRResBundle.getString("properties.application", "VoIP");
}
