/*
 * Lists the specific profiles that belong to the generic profile selected in the context, one name
 * per row. getFilter asks for GponOnuSpecProfile entries whose parentGeneric equals the selected
 * generic profile's name. createTableRowVector turns each returned item into a one-cell row under
 * the single column from addColumnsToTable. The button set is the add/modify/delete set with the
 * "CZFWStdBtn-Add" button removed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

import javax.swing.ListSelectionModel;

public class CZSGenericDetailsPanel extends CZListConfigPanel
{
   private static final String PANEL_NAME_KEY  =  "GenDetails";
   public CZSGenericDetailsPanel(int op, CZFWContext context,
		                         CZFWPanelContainer container,
		                         CZFWBaseListPanelDialog dialog)
   {
   	   super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", 
   			 "properties.omci", op, 
	         "GponOnuGenProfile", context, container, true, true);
	
   	   // Single selection: at most one row can be chosen at a time.
   	   getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   }

   protected void modifyRow(int row, BaseData data)
   {
      
   }
   
   /**
    * Every element of dataList must be a CSGponOnuSpecProfileData. Its name goes into cell 0,
    * matching the one column added in addColumnsToTable.
    */
   protected Vector createTableRowVector(Vector dataList)
   {
      Vector children = new Vector();
      
      for (int i = 0; i < dataList.size(); i++)
      {
    	 CSGponOnuSpecProfileData specData = 
             (CSGponOnuSpecProfileData)dataList.elementAt(i);
         
         Vector child = new Vector();
         child.addElement(specData.getName().getCurrentValue());
         children.addElement(child);
      }
      
      return children;
   }
   
   public BaseFilter getFilter()
   {
	  // Filters by parent name. For example, a selected generic profile named "g1" yields only
	  // spec profiles whose parentGeneric is "g1".
	  BaseFilter filter = new BaseFilter("GponOnuSpecProfile");
	  // Only the first selection is read, and its data must be a CSGponOnuGenProfileData.
	  CSGponOnuGenProfileData genProfileData = (CSGponOnuGenProfileData)
	                           getContext().getSelection(0).getData();
	  String genName = genProfileData.getName().getCurrentValue();
	  filter.setQueryElement("parentGeneric", 
			                 genName);
	  return filter;
   }
   
   protected void addColumnsToTable()
   {
      table.addColumn(getString("SpecificProfileFullName"), 0);
   }
   
   protected String getModelFactoryType()
   {
      // Same type string as the filter in getFilter.
      return "GponOnuSpecProfile";
   }
   
   protected CZFWStandardButtonSet getButtonSet()
   {
      CZFWStandardButtonSet buttonSet = 
               new CZFWAddModDeleteButtonSet(this);      
      // The button is removed by key from the standard add/modify/delete set.
      buttonSet.removeButton("CZFWStdBtn-Add");      
      return buttonSet;
   }
}
