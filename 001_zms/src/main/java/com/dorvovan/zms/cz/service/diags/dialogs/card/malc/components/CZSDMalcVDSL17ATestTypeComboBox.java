/*
 * Builds a fixed test-type map for Xdsl17a_Card, the card type that CZSMalcDSLTestPanel routes
 * here instead of to the DSL combo box. The map always holds codes 1, 3 and 13 whatever the card
 * or device, so the constructor takes no arguments.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDMalcVDSL17ATestTypeComboBox extends CZFWComboBox
{
   public CZSDMalcVDSL17ATestTypeComboBox()
   {
      super(getItems(),true);
   }
   
   private static final String SELF_TEST_KEY = "Self_Test";
   private static final String CARD_EEPROM_KEY = "Card_EEProm";
   private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";

   /**
    * Gives the same keys that CZSDMalcDSLTestTypeComboBox returns for any card type other than
    * MxBondedGshdsl_Card.
    */
   protected static Map getItems()
   {
      Map testTypes = new HashMap();
      testTypes.put(new Integer(1),CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",SELF_TEST_KEY));
      testTypes.put(new Integer(3),CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
          "properties.card",CARD_EEPROM_KEY));
      testTypes.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
           "properties.card",DAUGHTER_1_CARD_KEY));
      return testTypes;
   }

}
