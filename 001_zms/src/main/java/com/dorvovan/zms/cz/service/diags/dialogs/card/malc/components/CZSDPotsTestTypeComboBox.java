/*
 * Builds the test-type map for POTS card diagnostics from the base entries. It adds daughter-card
 * codes from two independent checks, one on the numeric card line type and one on the card type
 * string.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDPotsTestTypeComboBox extends CZFWComboBox
{
   public CZSDPotsTestTypeComboBox(String cardType, int cardLineType)
   {
      super(getItems(cardType, cardLineType),true);
   }

   private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";
   private static final String DAUGHTER_2_CARD_KEY = "Daughter_2";
   
   /**
    * Example: an AdslPots48Port_Card with line type 40 gets keys 1, 3 and 10, and with any other
    * line type it gets 1, 3, 10 and 13. Card types other than the two listed never get code 10.
    */
   protected static Map getItems(String cardType, int cardLineType)
   {
      Map testTypes = CZSDMalcTestTypeComboBox.getItems();
      if(cardLineType != 40)
      {
         testTypes.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",DAUGHTER_1_CARD_KEY));
      }
      if(cardType.equals("AdslAC6MalcPots_Card") || cardType.equals("AdslPots48Port_Card")) 
      {
         testTypes.put(new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",DAUGHTER_2_CARD_KEY));
      }
      return testTypes;
   }

}
