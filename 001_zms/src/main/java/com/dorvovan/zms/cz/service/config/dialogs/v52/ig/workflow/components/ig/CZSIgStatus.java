package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig;

import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSEnumTextField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CZSIgStatus is a CZSEnumTextField subclass that indicates the operStatus of the IG using a text label. CZSIgConfigurator
 * sets the value on this class to update the status. 
 * 
 *
 */
public class CZSIgStatus extends CZSEnumTextField
{
   // ==================================================================================
   // FIELDS
   // ==================================================================================
   /**
    * Map of oper states to label
    */
   private static Map itemMap;

   /**
    * Listeners of the IG status.
    */
   private List listeners = new ArrayList();

   // ==================================================================================
   // CONSTRUCTORS
   // ==================================================================================

   /**
    * Creates a new <code>CZSIgStatus</code> object.
    */
   public CZSIgStatus()
   {
      // 13 is passed unchanged to CZSEnumTextField.
      super(13, getItems());
   }

   // ==================================================================================
   // PUBLIC METHODS
   // ==================================================================================
   /**
    * Method to add an IG state listener.
    * 
    * @param listener
    *           state listener to be added
    */
   public void addIgStatusListener(CZSIgStatusListener listener)
   {
      listeners.add(listener);
   }

   /**
    * Method to remove an IG state listener.
    * 
    * @param listener
    *           state listener to be removed
    */
   public void removeIgStatusListener(CZSIgStatusListener listener)
   {
      listeners.remove(listener);
   }

   /**
    * Set the value of the operStatus on this text field. The text value is retrieved using the getText() method inherited
    * from the super class <code>CZSEnumTextField</code>
    * 
    * @param item
    *           The status of the ig to be displayed.
    */

   public void setValue(int item)
   {
      String oldValue = getText();
      super.setValue(item);
      // Listeners fire only when the shown text changes. Two codes with the same text, or a
      // repeated value, do not notify.
      if (!oldValue.equals(getText()))
      {
         fireIgStatusChanged(item);
      }
   }

   private void fireIgStatusChanged(int item)
   {
      for (int i = 0; i < listeners.size(); i++)
      {
         ((CZSIgStatusListener)listeners.get(i)).igStatusChanged(getIgStatusListenerState(item));
      }
   }

   // ==================================================================================
   // PRIVATE METHODS
   // ==================================================================================
   /**
    * This method returns a Map of all the possible oper statuses. Map contains key to String Object 
    * text values.
    * 
    * @return The map which contains oper status.
    */
   private static Map getItems()
   {
      // The map is built once and shared by all instances. It is filled lazily without
      // synchronization.
      if (itemMap != null)
      {
         return itemMap;
      }
      itemMap = new HashMap();
      itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig",
                                                         "Degraded"));
      itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig",
                                                         "Inoperable"));
      itemMap.put(new Integer(5),
                  CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "IS_In_Progress"));
      itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig",
                                                         "OOS_In_Progress"));
      itemMap.put(new Integer(1), CZRResBundle
         .getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "Operable"));
      itemMap.put(new Integer(3), CZRResBundle
         .getString("com.dorvovan.zms.cz.service.config.", "properties.v52Ig", "Standby"));
      return itemMap;
   }

   /**
    * This method returns a state that can be passed to the listeners based on a oper status value.
    * Currently there are three states: ENABLED, DISABLED and TRANSITIONING. 
    * 
    * @return A state from the CZSIgStatusListener interface.
    */
   private int getIgStatusListenerState(int status)
   {
      switch (status)
      {
      // operable, standby, degraded
      case 1:
      case 3:
      case 4:
         return CZSIgStatusListener.IG_ENABLED;
      // in service / out of service in progress
      case 5:
      case 6:
         return CZSIgStatusListener.IG_TRANSITIONING;
      // Any code not listed, including 2 (inoperable), maps to IG_DISABLED.
      default:
         return CZSIgStatusListener.IG_DISABLED;
      }
   }
}
