/*
 * Provides the base test-type map holding codes 1 and 3, labelled from the properties.card bundle.
 * CZSMalcTestPanel uses it directly, and the DS1 IMA, ADSL and POTS combo boxes use it as their
 * starting map.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDMalcTestTypeComboBox extends CZFWComboBox
{
   public CZSDMalcTestTypeComboBox()
   {
      super(getItems(), true);
   }

   private static final String SELF_TEST_KEY = "Self_Test";
   private static final String CARD_EEPROM_KEY = "Card_EEProm";

   /**
    * Creates a new mutable HashMap on every call; callers add their own entries to the result,
    * which works only because no map is shared between calls.
    */
   protected static Map getItems()
   {
      Map testTypes = new HashMap();
      testTypes.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card", SELF_TEST_KEY));
      testTypes.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card", CARD_EEPROM_KEY));
      return testTypes;
   }

}
