package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * GUI class to render a table of CPE Manager Configuration Manager Configuration MOs, providing an
 * interface to create, delete, modify, and view them. Limiting 
 * of the table entries is performed by the CZListConfigPanel.
 * 
 */
public class CZSCpeMgrCfgMgrListPanel extends CZListConfigPanel 
{
	/**
	 * Constructor, the only one, should only be used by the parent dialog to create another panel as
	 * needed.
	 * 
	 * @param op
	 * @param context
	 * @param container Parent dialog, reference needed for modal dialog makes.
	 */
	public CZSCpeMgrCfgMgrListPanel( int op, CZFWContext context, CZFWPanelContainer container) 
	{
		super( "CpeMgrCfgMgr_List",
			   "com.dorvovan.zms.cz.service.config.",
			   "properties.cpeMgr",
			   op,
			   "CpeMgrCfgMgr",
			   context,
			   container);
	}
	
	/**
	 * Updates a single row within the table.  Should only be called when the row value
	 * are unknown, such as might be the case after a modify action within the 
	 * configuration module.
	 * 
	 * @param row Row number to be updated.
	 * @param data Data object supplying the values for the row.
	 */
	public void modifyRow( int row, BaseData data) 
	{
		CSCpeMgrCfgMgrData cfgMgrData = (CSCpeMgrCfgMgrData) data;
		int colNum = 0;
		
		// The column order here must match addColumnsToTable and createTableRowVector, since
		// colNum advances by one for each cell.
		setValueAt( row, colNum++, 
				    cfgMgrData.getCpeMgrGroup().getCurrentValueAsString());
		// The name is set from getCurrentValue rather than the string form, the same as in
		// createTableRowVector.
		setValueAt( row, colNum++, 
				    cfgMgrData.getName().getCurrentValue());
		setValueAt( row, colNum++, 
 				    cfgMgrData.getManagedCpeType().getCurrentValueAsString());
		setValueAt( row, colNum++, 
 				    cfgMgrData.getRequiredCpeSwVers().getCurrentValueAsString());
		setValueAt( row, colNum++, 
 				    cfgMgrData.getRequiredCpeGenCfgFile().getCurrentValueAsString());
	}
	
	/**
	 * Creates a vector of vectors which is used by the table to size and populate itself.
	 * Any needed translation of row values is handled here.
	 * 
	 * @param dataList Element list that is to be used to generate the row vector.
	 */
	protected Vector createTableRowVector( Vector dataList) 
	{
		Vector objects = new Vector( dataList.size());
		for ( int i = 0; i < dataList.size(); i++) 
		{
			CSCpeMgrCfgMgrData cfgMgrData = (CSCpeMgrCfgMgrData) dataList.get(i);
			// Five values are added to each row; the capacity of 6 is only an initial size.
			Vector fields = new Vector( 6);
			
			// Same field order as modifyRow and the columns: group, name, CPE type, software
			// version, config file.
			fields.add( cfgMgrData.getCpeMgrGroup().getCurrentValueAsString());
			fields.add( cfgMgrData.getName().getCurrentValue());
			fields.add( cfgMgrData.getManagedCpeType().getCurrentValueAsString());
			fields.add( cfgMgrData.getRequiredCpeSwVers().getCurrentValueAsString());
			fields.add( cfgMgrData.getRequiredCpeGenCfgFile().getCurrentValueAsString());
						
			objects.add( fields);
		}
		
		return objects;
	}	
	
	/**
	 * Returns the model factory class to use with this table.  This data is used
	 * by the base class to perform processing needed for the CRUD operations on 
	 * objects within the list.  In addition, this call is also used to retrieve the 
	 * primary key characteristics of the entries that will be used by the base class
	 * to group entries by a key that is not explicitly set.  The SNMP index values
	 * will be used instead.
	 * 
	 * @return Name of information model that this panel represents.
	 */
	protected String getModelFactoryType() 
	{
		return "CpeMgrCfgMgr";
	}	
	
	/**
	 * Adds any information model specific columns to the table.  The base columns,
	 * if any, will be automatically added by the base class.
	 */
	protected void addColumnsToTable() 
	{
		int colNum = 0;
		
		// The header keys differ from the attribute names used in the panel, for example
		// ProfileName for the name field.
		table.addColumn( getDisplayString( "Group"), colNum++);
		table.addColumn( getDisplayString( "ProfileName"), colNum++);
		table.addColumn( getDisplayString( "ManagedCpeType"), colNum++);
		table.addColumn( getDisplayString( "RequiredCpeSwVers"), colNum++);
		table.addColumn( getDisplayString( "RequiredCpeGenCfgFile"), colNum++);
	}
	
	/**
	 * Function to sets button specific characteristics.
	 */
	protected void enableButtons() 
	{
		int SEL_ROW_COUNT = table.getSelectedRowCount();
		
		// Add stays disabled once the row count reaches the entry limit from the base class.
		buttonSet.setEnabled( "CZFWStdBtn-Add", 
							  isEnabled() && (table.getRowCount() < getMaxNumEntries()) );
		// Modify allows a multi-row selection only when bulk modify is supported; otherwise
		// exactly one row must be selected. Delete and View always need exactly one.
		buttonSet.setEnabled( "CZFWStdBtn-Modify", 
							  isEnabled() && 
							  ((isBulkModifySupported() && (SEL_ROW_COUNT > 0)) || (SEL_ROW_COUNT == 1)) );
		buttonSet.setEnabled( "CZFWStdBtn-Delete", 
							  isEnabled() && (SEL_ROW_COUNT == 1));
		buttonSet.setEnabled( "CZFWStdBtn-View", 
							  isEnabled() && (SEL_ROW_COUNT == 1));
	}
}
