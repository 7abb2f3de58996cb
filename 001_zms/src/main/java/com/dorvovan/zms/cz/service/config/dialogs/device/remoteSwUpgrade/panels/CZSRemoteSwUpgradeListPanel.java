package com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSRemoteSwUpgradeData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSRemoteSwUpgradeListPanel extends CZListConfigPanel {

	public CZSRemoteSwUpgradeListPanel(int op, CZFWContext context, CZFWPanelContainer container) 
	{
		super("RemoteSwUpgrade_List", "com.dorvovan.zms.cz.service.config.", "properties.profiles", op, "RemoteSwUpgrade", context, container);
	}
	
	/**
     * Modify a specific row in the table. This method is called from the parent dialog when the
     * user has just finished editing this entry in a modify dialog. When this method is called
     * the database already contains the new data but the table does not. The row number here may be
     * out of order or not accurate if entries have been added or deleted in parallel.
	 * @param row The current row in the table.
	 * @param data The new data that was just updated.
	 */
	public void modifyRow(int row, BaseData data)
	{
		// The data must be a CSRemoteSwUpgradeData, or the cast throws.
		CSRemoteSwUpgradeData swData = (CSRemoteSwUpgradeData)data;
		// The column order here must match addColumnsToTable and createTableRowVector, or the
		// values land under the wrong headers.
		int colNum = 0;
		
		setValueAt(row, colNum++, swData.getOntModel().getCurrentValueAsString());
		setValueAt(row, colNum++, swData.getOntSwVersion().getCurrentValueAsString());
		setValueAt(row, colNum++, swData.getOntFilename().getCurrentValueAsString());
		setValueAt(row, colNum++, getTruthValueString(swData.getEnabled().getCurrentValue()));
	}
	
	/**
     * Create a new Vector for each row in the table.
     * @param dataList A vector of data objects. Each one of these is used to populate one row in the table.
     * @return  A Vector of Vectors that contains the raw data that will be inserted into the table.
     */
	protected Vector createTableRowVector(Vector dataList)
	{
		// This pre-sizes the vector to one row per data object; an empty list gives an empty
		// table.
		Vector objects = new Vector(dataList.size());
		CSRemoteSwUpgradeData swData;
		Vector fields;
		
		for (int i = 0; i < dataList.size(); i++)
		{
			swData = (CSRemoteSwUpgradeData)dataList.get(i);
			// The four fields per row match the four columns added in addColumnsToTable.
			fields = new Vector(4);
			
			fields.add(swData.getOntModel().getCurrentValueAsString());
			fields.add(swData.getOntSwVersion().getCurrentValueAsString());
			fields.add(swData.getOntFilename().getCurrentValueAsString());
			fields.add(getTruthValueString(swData.getEnabled().getCurrentValue()));

			objects.add(fields);
		}
		return objects;
	}

	/**
     * Get the string that determines which factory type to call to display and get the data object. This
     * is just a string identifier that is a human readable string in the model factory resource bundle file. It is
     * used to look-up the correct factory type.
     * @return  The model factory identifier.
     */
	protected String getModelFactoryType()
	{
		return("RemoteSwUpgrade");
	}
	

	/**
     * Set up the table columns. Use the table.addColumn method to do this.
     */
	protected void addColumnsToTable() 
	{ 
		int colNum = 0;
		
		// Columns are model, software version, filename and enabled. Reordering them here requires
		// the same change in modifyRow and createTableRowVector.
		table.addColumn(getDisplayString("ontModel"),colNum++);
		table.addColumn(getDisplayString("ontSwVersion"),colNum++);
		table.addColumn(getDisplayString("ontFilename"),colNum++);
		table.addColumn(getDisplayString("enabled"),colNum++);
	
	}
	
	/** 
	 * Enables and disables both buttons and context menu items based on 
	 * whether they should be active or not.
	 */
	protected void enableButtons() 
	{
	   final int SEL_ROW_COUNT = table.getSelectedRowCount();

	   // Add stays enabled only while the row count is below the maximum, for example disabled at
	   // 8 rows when the maximum is 8.
	   buttonSet.setEnabled("CZFWStdBtn-Add", isEnabled() && table.getRowCount() < getMaxNumEntries());

	   // Modify allows a multi-row selection only when bulk modify is supported; otherwise exactly
	   // one row must be selected.
	   buttonSet.setEnabled("CZFWStdBtn-Modify", isEnabled() && ( (isBulkModifySupported() && SEL_ROW_COUNT > 0) || (SEL_ROW_COUNT == 1) ) );
	   // Delete and View both require exactly one selected row.
	   buttonSet.setEnabled("CZFWStdBtn-Delete", isEnabled() && SEL_ROW_COUNT == 1);
	   buttonSet.setEnabled("CZFWStdBtn-View", isEnabled() && SEL_ROW_COUNT == 1);
	}
	
	/**
	 * This decodes the value using 1 for true and 2 for false. Any other value, including 0, is
	 * shown as unknown.
	 */
	private String getTruthValueString(int truthValue)
	{
		String str; 
		
		if (truthValue == 1) 
		{
			str = getDisplayString("true");
		} 
		else if (truthValue == 2) 
		{
			str = getDisplayString("false");
		}
		else
		{
			str = getDisplayString("unknown");
		}
		return str;
	}
}
