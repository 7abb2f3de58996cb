/*
 * Offers a combo box of five connection kinds keyed 1 to 5, labelled through the application
 * properties bundle from PVC, SvcIncoming, SvcOutgoing, SpvcInitiator and SpvcTarget; getItems is
 * static so it can feed the super call, and it builds a new map each time.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWVclConnKindComboBox extends CZFWComboBox
{

    public CZFWVclConnKindComboBox()
    {
        super(CZFWVclConnKindComboBox.getItems());
    }

    private static Map getItems()
    {
        Map types = new HashMap();
        types.put(new Integer(1), CZRResBundle.getString("properties.application", "PVC"));
        types.put(new Integer(2), CZRResBundle.getString("properties.application", "SvcIncoming"));
        types.put(new Integer(3), CZRResBundle.getString("properties.application", "SvcOutgoing"));
        types.put(new Integer(4), CZRResBundle.getString("properties.application", "SpvcInitiator"));
        types.put(new Integer(5), CZRResBundle.getString("properties.application", "SpvcTarget"));
        return types;
    }

}
