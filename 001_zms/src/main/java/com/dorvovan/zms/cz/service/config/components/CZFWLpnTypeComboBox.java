/*
 * Supplies a combo box with three choices: code 1 is GR303, 2 is V52 and 3 is VoIP, with labels
 * read from the application resource bundle.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWLpnTypeComboBox extends CZFWComboBox
{
    public CZFWLpnTypeComboBox()
    {
        super(getItems());
    }

    private static Map getItems()
    {
        // A new map is built for each instance rather than shared.
        Map types = new HashMap();
        types.put(new Integer(1), GR303);
        types.put(new Integer(2), V52);
        types.put(new Integer(3), VOIP);
        return types;
    }

    /**
     * These labels are resolved once when the class is initialised, so getItems can use them even
     * though they are declared below it.
     */
    private final static String GR303 = CZRResBundle.getString("properties.application", "GR303");
    private final static String V52 = CZRResBundle.getString("properties.application", "V52");
    private final static String VOIP = CZRResBundle.getString("properties.application", "VoIP");
}
