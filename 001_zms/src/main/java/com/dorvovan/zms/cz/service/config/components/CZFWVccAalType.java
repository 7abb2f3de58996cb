/*
 * Shows an ATM adaptation layer type as text chosen from a fixed map of six Integer codes to
 * localized labels. The map is built once, on first construction, and the same Map object is
 * handed to every later instance.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWVccAalType extends CZFWEnumValueTextField
{
    private static Map itemMap;

    public CZFWVccAalType()
    {
        super(6, CZFWVccAalType.getItems());

    }

    private static Map getItems()
    {

        // Later calls return the cached map as it is, so any change made to it is seen by every
        // instance.
        if (itemMap != null)
            return itemMap;

        itemMap = new HashMap();
        // Keys do not follow label order: AAL2 is keyed 6, while AAL34, AAL5, Other and Unknown
        // take keys 2 to 5.
        itemMap.put(
          new Integer(1),
          CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "AAL1"));
        itemMap.put(
          new Integer(6),
          CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "AAL2"));
        itemMap.put(
          new Integer(2),
          CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "AAL34"));
        itemMap.put(
          new Integer(3),
          CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "AAL5"));
        itemMap.put(
          new Integer(4),
          CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Other"));
        itemMap.put(
          new Integer(5),
          CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Unknown"));

        return itemMap;
    }

}
