/*
 * Supplies a combo box with two PCM encoding choices: code 1 is mu-law and code 2 is A-law.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWPcmEncodingComboBox extends CZFWComboBox
{
    public CZFWPcmEncodingComboBox()
    {
        super(getItems());
    }

    private static Map getItems()
    {
        // The labels are looked up on every call and not cached, so each new combo box reads the
        // resource bundle again.
        Map types = new HashMap();
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "MuLaw"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "ALaw"));
        return types;
    }


}
