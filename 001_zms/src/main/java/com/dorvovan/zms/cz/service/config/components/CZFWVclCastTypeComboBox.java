/*
 * Offers a combo box of three cast types keyed 1 to 3, labelled through the application properties
 * bundle from P2P, P2MPRoot and P2MPLeaf; each instance gets its own newly built map.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWVclCastTypeComboBox extends CZFWComboBox
{

    public CZFWVclCastTypeComboBox()
    {
        super(CZFWVclCastTypeComboBox.getItems());
    }

    private static Map getItems()
    {
        Map types = new HashMap();
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "P2P"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "P2MPRoot"));
        types.put(new Integer(3), CZRResBundle.getString("properties.application", "P2MPLeaf"));
        return types;
    }

}
