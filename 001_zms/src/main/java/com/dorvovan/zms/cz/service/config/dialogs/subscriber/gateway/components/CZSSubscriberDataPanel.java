package com.dorvovan.zms.cz.service.config.dialogs.subscriber.gateway.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.List;
import java.util.Vector;

/**
 * Subscriber data connection panel.  Only one data connection
 * is allowed to be added.
 */
public class CZSSubscriberDataPanel
extends CZListConfigPanel
{
	private static final String PANEL_NAME = "DataPanel";
	private static final String LOGINID = "Login_ID";

	/**
	 * Default constructor.
	 */
	public CZSSubscriberDataPanel(int op, CZFWContext context, CZFWComponentContainer cc)
	{
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.subscriber", 
			op, "SubDataConn", context, cc, true);

	}

	/**
	 * Receives list.
	 * @param list
	 */
	protected void listReceived(List list)
	{
		// The superclass handles the list first, so the table holds the fresh rows before the
		// one-connection check below reads its row count.
		super.listReceived(list);
				
		// The flag is set only by addWasChosen, so lists received for other reasons never open the
		// add dialog.
		if (addWasSelected) {
			// the list is up to date now, so the add can be checked
			addWasSelected = false;
			add();
		}
	}


	/**
	 * Modifies row.
	 * @param row
	 * @param data
	 */
	 protected void modifyRow(int row, BaseData data) 
	{
		CSSubDataConnData connData = (CSSubDataConnData)data;
		// Column 0 is the only column, holding the login ID shown as a string.
		setValueAt(row, 0, connData.getLoginId().getCurrentValueAsString());		
	}

	/**
	 * Creates table row vector.
	 * @param dataList
	 */
	protected Vector createTableRowVector(Vector dataList) 
	{
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) 
		{
			CSSubDataConnData data = (CSSubDataConnData)dataList.elementAt(i);
			Vector child = new Vector();		
			
			// One-element row per connection; the order must match the single column added in
			// addColumnsToTable.
			child.addElement(data.getLoginId().getCurrentValueAsString());
			children.addElement(child);
		}		
		return children;
	}	


	/** 
	 * Adds columns to the table.
	 */
	protected void addColumnsToTable() 
	{
		table.addColumn(getString(LOGINID), 0);
	}


	/**
	 * Gets model factory type.
	 * @return String
	 */
	protected String getModelFactoryType()
	{
		return "SubscriberDataConnections";
	}  
	

	/**
	 * Invoked when add was chosen.
	 */
	protected void addWasChosen()
	{
		// The column width is saved before the list request and put back after it, so the refresh
		// does not leave the login column resized.
		int w0 = table.getColumnModel().getColumn(0).getWidth();
		addWasSelected = true;
		makeListRequest();
		table.getColumnModel().getColumn(0).setWidth(w0);	
	}
	
	/**
	 * Adds only if no current rows exist.
	 */
	private void add() 
	{		

		// With zero rows the normal add runs; any existing row blocks it, keeping at most one data
		// connection.
		if (table.getRowCount() == 0) {			
			super.addWasChosen();				
		}
		else {
			CZFWOptionDialog.showInfo(getContainer().getParentDialog(), getString("Only_one_DataConn_Allowed"));
		}

	}
	

	/**
	 * Boolean flag to denote whether add button was selected
	 */
	private boolean addWasSelected = false;
}
