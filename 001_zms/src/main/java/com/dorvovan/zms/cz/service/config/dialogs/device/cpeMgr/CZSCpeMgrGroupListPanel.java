/*
 * Shows CPE manager groups as a five-column table: group number, name, managed CPE type, required
 * software version and general config file. createTableRowVector builds the initial rows and
 * modifyRow rewrites a single row. Both must fill the columns in the order that addColumnsToTable
 * declares them. enableButtons limits Add by the maximum entry count, and limits Delete and View
 * to a single selected row.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSCpeMgrGroupListPanel extends CZListConfigPanel
{

	public CZSCpeMgrGroupListPanel(int inOperationType, CZFWContext inContext,
	        CZFWPanelContainer inContainer)
	{
		super("CpeMgrGroup_List", "com.dorvovan.zms.cz.service.config.", "properties.cpeMgr",
				inOperationType, "CpeMgrGroup", inContext, inContainer);
	}

	public void modifyRow(int inRow, BaseData inBaseData)
	{
		// Any data type other than CSCpeMgrGroupData throws ClassCastException here.
		CSCpeMgrGroupData data = (CSCpeMgrGroupData) inBaseData;
		int colNum = 0;
		// colNum increments after each write, so this order must match addColumnsToTable.
		setValueAt(inRow, colNum++, data.getCpeMgrGroup().getCurrentValueAsString());
		// The name uses getCurrentValue, while the other columns use the string form.
		setValueAt(inRow, colNum++, data.getName().getCurrentValue());
		setValueAt(inRow, colNum++, data.getManagedCpeType().getCurrentValueAsString());
		setValueAt(inRow, colNum++, data.getRequiredCpeSwVers().getCurrentValueAsString());
		setValueAt(inRow, colNum++, data.getRequiredCpeGenCfgFile().getCurrentValueAsString());
	}

	protected Vector createTableRowVector(Vector inObjectList)
	{
		Vector objects = new Vector(inObjectList.size());
		for (int i = 0; i < inObjectList.size(); i++)
		{
			CSCpeMgrGroupData data = (CSCpeMgrGroupData) inObjectList.get(i);
			// The capacity of 6 is only an initial size; five fields are added.
			Vector fields = new Vector(6);
			fields.add(data.getCpeMgrGroup().getCurrentValueAsString());
			fields.add(data.getName().getCurrentValue());
			fields.add(data.getManagedCpeType().getCurrentValueAsString());
			fields.add(data.getRequiredCpeSwVers().getCurrentValueAsString());
			fields.add(data.getRequiredCpeGenCfgFile().getCurrentValueAsString());
			objects.add(fields);
		}
		return objects;
	}

	protected String getModelFactoryType()
	{
		// Same type string as the one passed to the superclass constructor.
		return "CpeMgrGroup";
	}

	/**
	 * Add the columns to the table.
	 */
	protected void addColumnsToTable()
	{
		int colNum = 0;
		table.addColumn(getDisplayString("Group"), colNum++);
		table.addColumn(getDisplayString("ProfileName"), colNum++);
		table.addColumn(getDisplayString("ManagedCpeType"), colNum++);
		table.addColumn(getDisplayString("RequiredCpeSwVers"), colNum++);
		table.addColumn(getDisplayString("RequiredCpeGenCfgFile"), colNum++);
	}

	/**
	 * Set the enabled states of the buttons depending on how many rows are
	 * selected in the list.
	 */
	protected void enableButtons()
	{
		int SEL_ROW_COUNT = table.getSelectedRowCount();
		// Add stays enabled only while the row count is below getMaxNumEntries. For example, with
		// a limit of 4 and 4 rows, Add is disabled.
		buttonSet.setEnabled("CZFWStdBtn-Add", isEnabled() && table.getRowCount() < getMaxNumEntries());
		// && binds tighter than ||, so several selected rows enable Modify only when bulk modify
		// is supported. With 3 rows selected it depends on isBulkModifySupported; with exactly 1
		// row selected it is enabled either way.
		buttonSet
		.setEnabled("CZFWStdBtn-Modify", isEnabled() &&
				(isBulkModifySupported() && SEL_ROW_COUNT > 0 || SEL_ROW_COUNT == 1));
		buttonSet.setEnabled("CZFWStdBtn-Delete", isEnabled() && SEL_ROW_COUNT == 1);
		buttonSet.setEnabled("CZFWStdBtn-View", isEnabled() && SEL_ROW_COUNT == 1);
	}
}
