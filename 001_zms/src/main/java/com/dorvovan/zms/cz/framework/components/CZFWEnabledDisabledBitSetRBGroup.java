/*
 * Radio button group with two choices: 1 for the localized Enabled text and 0 for the localized
 * Disabled text.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZFWEnabledDisabledBitSetRBGroup extends CZFWRadioButtonGroup {
   private static Map itemMap;

   public CZFWEnabledDisabledBitSetRBGroup() {
      super(getItems());
   }

   /**
    * The map is built on the first call and then reused by every later instance.
    */
   private static Map getItems() {
      if (itemMap != null) {
         return itemMap;
      }

      itemMap = new HashMap();
      Integer i;
      String s;

      i = new Integer(1);
      s = CZRResBundle.getString("properties.application", "Enabled");
      itemMap.put(i, s);
      i = new Integer(0);
      s = CZRResBundle.getString("properties.application", "Disabled");
      itemMap.put(i, s);

      return itemMap;
   }
}
