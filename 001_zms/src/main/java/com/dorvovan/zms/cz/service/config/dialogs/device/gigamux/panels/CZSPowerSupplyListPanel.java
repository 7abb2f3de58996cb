/*
 * Lists power supplies in a four-column table of ID, type, state and status. The type, state and
 * status numbers from each CSGigaMuxPowerSupplyData become labels through the three lookup methods
 * at the end. Both createTableRowVector and modifyRow use those lookups, so a row reads the same
 * whether it was built or refreshed. The constructor removes the panel's buttons once the
 * superclass has set it up.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPowerSupplyData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;

import java.util.Vector;

public class CZSPowerSupplyListPanel extends CZListConfigPanel
{
   private static final String PANEL_NAME_KEY = "Power_Supply";

   public CZSPowerSupplyListPanel(
      int op,
      CZFWContext context,
      CZFWPanelContainer container)
   {
      super(
         PANEL_NAME_KEY, 
         "com.dorvovan.zms.cz.service.config.", 
         "properties.gigaMux", 
         op, 
         "GigaMuxPowerSupply", 
         context, 
         container);
      
      // Removes all list buttons once the superclass constructor has run.
      removeAllButtons();
   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#modifyRow(int, com.dorvovan.zms.common.basics.BaseData)
    */
   public void modifyRow(int row, BaseData data)
   {
   // Only the ID is shown raw; the other three columns go through the lookup methods, so a type of
   // 2, for example, shows the AC label.
   CSGigaMuxPowerSupplyData psData = (CSGigaMuxPowerSupplyData)data;
   setValueAt(row, 0, psData.getPsPerfID().getCurrentValueAsString());
   setValueAt(row, 1, getPowerSupplyType(psData.getPsPerfType().getCurrentValue()));
   setValueAt(row, 2, getPowerSupplyState(psData.getPsPerfState().getCurrentValue()));
   setValueAt(row, 3, getPowerSupplyStatus(psData.getPsPerfStatus().getCurrentValue()));

   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#createTableRowVector(java.util.Vector)
    */
   protected Vector createTableRowVector(Vector dataList)
   {
      // Builds one row per supply with the same conversions as modifyRow; an empty list yields an
      // empty Vector.
      Vector objects = new Vector(dataList.size());
      for (int i = 0; i < dataList.size(); i++)
      {
         CSGigaMuxPowerSupplyData psData =
            (CSGigaMuxPowerSupplyData) dataList.get(i);
         Vector fields = new Vector(); //row data

         fields.add(psData.getPsPerfID().getCurrentValueAsString());
         fields.add(getPowerSupplyType(psData.getPsPerfType().getCurrentValue()));
         fields.add(getPowerSupplyState(psData.getPsPerfState().getCurrentValue()));
         fields.add(getPowerSupplyStatus(psData.getPsPerfStatus().getCurrentValue()));
         objects.add(fields);
      }
      return objects;
   }

   /**
    * @return the factory type for this model
    */
   protected String getModelFactoryType()
   {
      return "GigaMuxPowerSupply";
   }

   protected void addColumnsToTable()
   {
   table.addColumn(getDisplayString("PowerSupplyId"), 0);
   table.addColumn(getDisplayString("PowerSupplyType"), 1);
   table.addColumn(getDisplayString("PowerSupplyState"), 2);
   table.addColumn(getDisplayString("PowerSupplyStatus"), 3);
   
   }

   protected Object getDialogObject()
   {
      return this;
   }

   /* (non-Javadoc)
       * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#addWasChosen()
       */
      protected void addWasChosen()
      {
        new CZSCAddRequestMgr(getAddContext(), 
                              getContainer().getParentDialog(),
                              this,
                              this);
      }

      /**
       * Maps 1, 2 and 3 to localized labels; any other number, such as 0 or 7, yields the fixed
       * English text "Unknown Type", which does not go through getString.
       */
      protected String getPowerSupplyType(int aType)
      {
        String almVal = "";
        // The empty initial value is never returned, because the default branch covers every
        // unmatched number.
        switch(aType)
        {
          case 1:
            almVal =  getString("DC");
            break;
          case 2:
            almVal =  getString("AC");
            break;
          case 3:
            almVal =  getString("UNKNOWN");
            break;
          default:
            almVal = "Unknown Type";
            break;
        }
        return almVal;
      }

      /**
       * Codes 1 to 4 map to the EMPTY, OK, FAILED and DEGRADE labels; for example, 3 shows the
       * FAILED label and 5 falls through to the literal "Unknown State".
       */
      protected String getPowerSupplyState(int aType)
      {
        String almVal = "";
        switch(aType)
        {
          case 1:
            almVal = getString("EMPTY");
            break;
          case 2:
            almVal = getString("OK");
            break;
          case 3:
            almVal = getString("FAILED");
            break;
          case 4:
            almVal = getString("DEGRADE");
            break;
         default:
            almVal = "Unknown State";
            break;
        }
        return almVal;
      }

      /**
       * Codes 1 to 5 map to severity labels, so 4 shows the Normal label; 0, 6 or any other value
       * returns the literal "Unknown Status".
       */
      protected String getPowerSupplyStatus(int aType)
      {
        String almVal = "";
        switch(aType)
        {
          case 1:
            almVal = getString("Critical");
            break;
          case 2:
            almVal = getString("Major");
            break;
          case 3:
            almVal = getString("Minor");
            break;
          case 4:
            almVal = getString("Normal");
            break;
          case 5:
            almVal = getString("Acknowledged");
            break;
          default:
            almVal = "Unknown Status";
            break;
        }
        return almVal;
      }
}
