/*
 * Lists the entries of a card group as a three-column table of shelf, slot and weight, one row per
 * CSCardGroupEntryData. createTableRowVector fills every row, modifyRow rewrites one row, and
 * addColumnsToTable declares headers in the same order. getWeightValue turns the stored integer
 * weight into a localized label using the codes CZSCardGrpEntryConfigPanel offers. The add and
 * delete buttons are removed, so only existing entries appear.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cardgroup.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSCardGrpEntryListPanel extends CZListConfigPanel {

   private static final String PANEL_NAME_KEY = "CardGroupEntry";              //localization
   private static final String SHELF_KEY = "Shelf";  //localization
   private static final String SLOT_KEY = "Slot";  //localization
   private static final String HOLDACTIVE_KEY = "HoldActive";  //localization
   private static final String WEIGHT_KEY = "Weight";  //localization
   private static final String TRUE = "True";  //localization
   private static final String FALSE = "False";  //localization
   private static final String NO_PREFERENCE = "NoPreference";  //localization
   private static final String NEVER_ACTIVE = "NeverActive";  //localization
   private static final String SLIGHT_PREFERENCE = "SlightPreference";  //localization
   private static final String MEDIUM_PREFERENCE = "MediumPreference";  //localization
   private static final String HIGH_PREFERENCE = "HighPreference";  //localization


   /**
    *  Creates a new <code>CZSCardGrpEntryListPanel</code>.
    *
    *  @param op             the type of operation to perform (<code>ADD</code>,
    *    <code>MODIFY</code>, or <code>VIEW</code>)
    *  @param context        the context of the panel
    *  @param container      the panel container to hold this panel
    */
   public CZSCardGrpEntryListPanel(
      int op,
      CZFWContext context,
      CZFWPanelContainer container) {
      super(
         PANEL_NAME_KEY,
         "com.dorvovan.zms.cz.service.config.",
         "properties.cardGroup",
         op,
         PANEL_NAME_KEY,
         context,
         container);

      // Entries cannot be created or removed from this list, in line with the card group dialog
      // that embeds it, which handles only modify.
      removeAddButton();
      removeDeleteButton();
   }


	/**
	 * Must write the same three columns in the same order as createTableRowVector. The weight cell
	 * gets the localized label, not the raw code.
	 */
	public void modifyRow(int row, BaseData data) {
		CSCardGroupEntryData grpEntry = (CSCardGroupEntryData) data;

      	setValueAt(row, 0, grpEntry.getShelfIndex().getCurrentValueAsString());
      	setValueAt(row, 1, grpEntry.getSlotIndex().getCurrentValueAsString());
      	setValueAt(row, 2, getWeightValue(grpEntry.getWeight().getCurrentValue()));
	}

   protected Vector createTableRowVector(Vector dataList) {
      // Each data item becomes one inner Vector of three strings. An element that is not a
      // CSCardGroupEntryData throws ClassCastException, and an empty list gives an empty table.
      Vector objects = new Vector(dataList.size());

      for (int i = 0; i < dataList.size(); i++) {
         CSCardGroupEntryData grpEntry = (CSCardGroupEntryData)dataList.get(i);
         Vector fields = new Vector();

         fields.add(grpEntry.getShelfIndex().getCurrentValueAsString());
         fields.add(grpEntry.getSlotIndex().getCurrentValueAsString());
		 fields.add(getWeightValue(grpEntry.getWeight().getCurrentValue()));

         objects.add(fields);
      }
      return objects;
   }


   protected String getModelFactoryType() {
      return PANEL_NAME_KEY;
   }


   /**
    * Header indices 0 to 2 must match the positions filled in createTableRowVector and modifyRow.
    * Hold-active has no column.
    */
   protected void addColumnsToTable() {
      table.addColumn(getString(SHELF_KEY), 0);
      table.addColumn(getString(SLOT_KEY), 1);
      table.addColumn(getString(WEIGHT_KEY), 2);
   }

   
   /**
    * Decodes 1 to the localized true string and 2 to the false string, matching the radio group
    * codes. Any other code returns an empty string.
    */
   private String getHoldActiveValue(int holdActive) {
   	  String holdActiveValue = "";
   	  
   	  if (holdActive == 2) {
   	  	holdActiveValue = getString(FALSE);
   	  } else if (holdActive == 1) {
   	  	holdActiveValue = getString(TRUE);
   	  }
   	  
   	  return holdActiveValue;
   }
   
   /**
    * Maps the weight codes of CZSCardGrpEntryConfigPanel back to labels. For example, weight 4
    * yields getString("MediumPreference"). A code outside 1 to 5, such as 0, matches no branch, so
    * the cell shows an empty string.
    */
   private String getWeightValue(int weight) {
   	  String weightValue = "";
   	  
   	  if (weight == 2) {
   	  	weightValue = getString(NO_PREFERENCE);
   	  } else if (weight == 1) {
   	  	weightValue = getString(NEVER_ACTIVE);
   	  } else if (weight == 3) {
   	  	weightValue = getString(SLIGHT_PREFERENCE);
   	  } else if (weight == 4) {
   	  	weightValue = getString(MEDIUM_PREFERENCE);
   	  } else if (weight == 5) {
   	  	weightValue = getString(HIGH_PREFERENCE);
   	  }
   	  
   	  return weightValue;
   }
   
 
}
