package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * GUI class to render a table of CPE Manager Download Server MOs, providing an
 * interface to create, delete, modify, and view them. Limiting 
 * of the table entries is performed by the CZListConfigPanel.
 * 
 */
public class CZSCpeMgrDownloadServerListPanel extends CZListConfigPanel 
{
	/**
	 * Constructor, the only one, should only be used by the parent dialog to create another panel as
	 * needed.
	 * 
	 * @param op
	 * @param context
	 * @param container Parent dialog, reference needed for modal dialog makes.
	 */
	public CZSCpeMgrDownloadServerListPanel( int op, CZFWContext context, CZFWPanelContainer container) 
	{
		// The panel name differs from the model factory name, CpeMgrDnldServer, which is the name
		// used for data lookups.
		super( "CpeMgrDownloadServer_List",
			   "com.dorvovan.zms.cz.service.config.",
			   "properties.cpeMgr",
			   op,
			   "CpeMgrDnldServer",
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
		CSCpeMgrDnldServerData dnldSrvrData = (CSCpeMgrDnldServerData) data;
		int colNum = 0;
		
		setValueAt( row, colNum++, 
				    dnldSrvrData.getServerIp().getCurrentValueAsString());
		setValueAt( row, colNum++, 
				    dnldSrvrData.getUserName().getCurrentValueAsString());
		// The stored value is converted to true or false text; any value other than 1 shows as
		// false.
		setValueAt( row, colNum++, 
				    getSnmpTruthValueDisplayString( dnldSrvrData.getDefaultServer().getCurrentValue()));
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
			CSCpeMgrDnldServerData dnldSrvrData = (CSCpeMgrDnldServerData) dataList.get(i);
			// Three columns in the same order as addColumnsToTable and modifyRow.
			Vector fields = new Vector( 3);
			
			fields.add( dnldSrvrData.getServerIp().getCurrentValueAsString());
			fields.add( dnldSrvrData.getUserName().getCurrentValueAsString());
			fields.add( getSnmpTruthValueDisplayString( dnldSrvrData.getDefaultServer().getCurrentValue()));
			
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
		return "CpeMgrDnldServer";
	}
	
	/**
	 * Adds any information model specific columns to the table.  The base columns,
	 * if any, will be automatically added by the base class.
	 */
	protected void addColumnsToTable() 
	{
		int colNum = 0;
		
		table.addColumn( getDisplayString( "serverIp"), colNum++);
		table.addColumn( getDisplayString( "username"), colNum++);
		table.addColumn( getDisplayString( "defaultServer"), colNum++);
	}
	
	/**
	 * Function to sets button specific characteristics.
	 */
	protected void enableButtons() 
	{
		int SEL_ROW_COUNT = table.getSelectedRowCount();
		
		buttonSet.setEnabled( "CZFWStdBtn-Add", 
							  isEnabled() && (table.getRowCount() < getMaxNumEntries()) );
		buttonSet.setEnabled( "CZFWStdBtn-Modify", 
							  isEnabled() && 
							  ((isBulkModifySupported() && (SEL_ROW_COUNT > 0)) || (SEL_ROW_COUNT == 1)) );
		buttonSet.setEnabled( "CZFWStdBtn-Delete", 
							  isEnabled() && (SEL_ROW_COUNT == 1));
		buttonSet.setEnabled( "CZFWStdBtn-View", 
							  isEnabled() && (SEL_ROW_COUNT == 1));
	}
	
	/**
	 * Returns a display string value to be used within the table table for a 
	 * Truth value.  The value of true if the object value is set to 1,
	 * and false otherwise.
	 * 
	 * @param value Arbitrary integer (truth) value for translation.
	 */
	private String getSnmpTruthValueDisplayString( int value)
	{
		// Any value other than 1 is shown as false, including 0 and values out of range.
		String displayStr = "";
		if ( value == 1)
		{
			// True
			displayStr = getDisplayString( "true");
		}
		else
		{
			// False
			displayStr = getDisplayString( "false");
		}
		
		return displayStr;
	}
}
