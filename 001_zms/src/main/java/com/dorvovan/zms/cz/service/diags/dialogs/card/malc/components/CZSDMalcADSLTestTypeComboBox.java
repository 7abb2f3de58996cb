/*
 * Supplies the test-type map for the ADSL card diagnostics combo box. It starts from the two base
 * entries and adds daughter-card entries that depend on the selected card type string. Two
 * separate exclusion lists decide code 13 and code 10 independently, so a card type can get both,
 * one or neither.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDMalcADSLTestTypeComboBox extends CZFWComboBox
{
   public CZSDMalcADSLTestTypeComboBox(String cardType)
   {
      super(getItems(cardType),true);
   }
   
   private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";
   private static final String DAUGHTER_2_CARD_KEY = "Daughter_2";

   /**
    * cardType must be non-null. Example: Ulc_Card is only in the second list, so it gets keys 1, 3
    * and 13; MxBondedAdsl_Card is in both lists and keeps only 1 and 3; a type in neither list
    * gets 1, 3, 10 and 13.
    */
   protected static Map getItems(String cardType)
   {
      Map testTypes = CZSDMalcTestTypeComboBox.getItems();
      if(!(cardType.equals("MxBondedAdslPots_Card") || cardType.equals("MxBondedAdsl_Card") ||
         (cardType.equals("MxBondedAdsl72_Card")) || (cardType.equals("MxBondedAdsl72B_Card"))))
         {
            testTypes.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
            "properties.card",DAUGHTER_1_CARD_KEY));
         }
      // Any card type missing from this list gets code 10, so a new card type that should not
      // offer this entry has to be added here.
      if(!(cardType.equals("AdslAC5Malc24Port_Card") || cardType.equals("AdslAC6Malc_Card") || 
         cardType.equals("ReachDsl_Card") || cardType.equals("AdslCTMalc32Port_Card")  ||
         cardType.equals("AdslPots96Port_Card") || cardType.equals("MalcXdsl48Port_Card") ||
         cardType.equals("BondedAdslPots_Card") || cardType.equals("MxBondedAdslPots_Card") || 
         cardType.equals("BondedAdsl_Card") || cardType.equals("MxBondedAdsl_Card") || 
          (cardType.equals("MxBondedAdsl72_Card"))  || 
          (cardType.equals("MxBondedAdsl72B_Card")) || cardType.equals("AdslAC6MalcSplt_Card") ||
          cardType.equals("AdslAC6Malc32PortSplt_Card") || cardType.equals("Ulc_Card") ||
          cardType.equals("MalcUlcs_Card")))
         {
            testTypes.put(new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
            "properties.card",DAUGHTER_2_CARD_KEY));
         }
      return testTypes;
   }

}
