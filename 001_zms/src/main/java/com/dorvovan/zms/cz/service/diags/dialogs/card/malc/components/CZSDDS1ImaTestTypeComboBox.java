/*
 * Builds the test-type choices for the DS1 IMA diagnostics combo box as a map from integer test
 * codes to labels from the properties.card bundle. getItems starts from the two base entries of
 * CZSDMalcTestTypeComboBox and adds more codes. It leaves out codes 8 and 9 for the four listed
 * 319 device types. The constructor hands the finished map straight to CZFWComboBox.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.malc.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDDS1ImaTestTypeComboBox extends CZFWComboBox
{
   public CZSDDS1ImaTestTypeComboBox(String deviceType)
   {
      super(getItems(deviceType),true);
   }

   /**
    * Resource keys looked up in the properties.card bundle of the diags package; each one becomes
    * the display label of one numeric test code.
    */
   private static final String SUPV_BUS_KEY = "Supv_Bus";
   private static final String PCMCIA_KEY = "Pcmcia";
   private static final String SHELF_LAMP_KEY = "Shelf_Lamp";
   private static final String REAL_TIME_CLOCK_KEY = "Real_Time_Clock";
   private static final String FAN_TRAY_KEY = "Fan_Tray";
   private static final String SHELF_MONITOR_KEY = "Shelf_Monitor";
   private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";
   private static final String BACK_PLANE_KEY = "Back_Plane";

   /**
    * deviceType is the type string of the card's parent device, as read by CZSDS1ImaTestPanel; a
    * null value throws NullPointerException at the equals checks. The constructor calls this
    * before the superclass constructor runs, so it may use only static state.
    */
   protected static Map getItems(String deviceType)
   {
      // The base method creates a new HashMap on each call, so adding entries here does not change
      // what other combo boxes receive.
      Map testTypes = CZSDMalcTestTypeComboBox.getItems();
      testTypes.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",SUPV_BUS_KEY));
      testTypes.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",SHELF_LAMP_KEY));
      testTypes.put(new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",REAL_TIME_CLOCK_KEY));
      // 319-type shelves have no fan tray or shelf monitor tests
      if(!(deviceType.equals("MALC319_Device")||deviceType.equals("Raptor319_Device")||deviceType.equals("Raptor319a_Device")||deviceType.equals("Raptor319i_Device")))
      {
         // Example: for MALC319_Device the map ends with keys 1, 2, 3, 5, 6, 7, 12 and 13; any
         // other device type also gets keys 8 and 9.
         testTypes.put(new Integer(8), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",FAN_TRAY_KEY));
         testTypes.put(new Integer(9), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",SHELF_MONITOR_KEY));
      }
      testTypes.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",DAUGHTER_1_CARD_KEY));
      testTypes.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",PCMCIA_KEY));
      testTypes.put(new Integer(12), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.",
         "properties.card",BACK_PLANE_KEY));
      return testTypes;
   }
}
