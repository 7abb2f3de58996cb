/*
 * Builds the test-type choices for DSL cards other than Xdsl17a_Card, which CZSMalcDSLTestPanel
 * sends to a different combo box. It fills its own HashMap with the same two base entries as
 * CZSDMalcTestTypeComboBox instead of calling that class. It then adds code 13 for every card type
 * except MxBondedGshdsl_Card.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDMalcDSLTestTypeComboBox extends CZFWComboBox
{
   public CZSDMalcDSLTestTypeComboBox(String cardType)
   {
      super(getItems(cardType),true);
   }
   
   private static final String SELF_TEST_KEY = "Self_Test";
   private static final String CARD_EEPROM_KEY = "Card_EEProm";
   private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";

   /**
    * Example: MxBondedGshdsl_Card yields keys 1 and 3, and any other type yields 1, 3 and 13; a
    * null cardType throws NullPointerException.
    */
   protected static Map getItems(String cardType)
   {
      Map testTypes = new HashMap();
      testTypes.put(new Integer(1),CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",SELF_TEST_KEY));
      testTypes.put(new Integer(3),CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",CARD_EEPROM_KEY));
      if(!(cardType.equals("MxBondedGshdsl_Card")))
      {
         testTypes.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",DAUGHTER_1_CARD_KEY));
      }
      return testTypes;
   }

}
