/*
 * Table panel for PAT entries of type PAT, with four columns: bind index, public address, public
 * port and local address. createTableRowVector and modifyRow read the same four values from
 * CSPATData in the order that addColumnsToTable labels them, so the three methods must change
 * together. Rows cannot be deleted from this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSPATListPanel extends CZListConfigPanel
{
	/*****************************************************************************
     * constructor
     *****************************************************************************/
	public CZSPATListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME,"com.dorvovan.zms.cz.service.config.","properties.zedgePAT", op, "PAT", context, container);
		// Removes the delete button right after the superclass has set up the panel.
		removeDeleteButton();
	}
	
	protected void modifyRow(int row, BaseData data)
	{
		CSPATData patData = (CSPATData) data;
		
		setValueAt(row, 0, patData.getPatBindIndex().getCurrentValueAsString());
		// Addresses are placed as returned by getCurrentValue, while the index and port are
		// converted to strings.
		setValueAt(row, 1, patData.getPublicAddr().getCurrentValue());
		setValueAt(row, 2, patData.getPublicPort().getCurrentValueAsString());
		setValueAt(row, 3, patData.getLocalAddr().getCurrentValue());
		
	}
	
	protected Vector createTableRowVector(Vector dataList)
	{
		 Vector children = new Vector();
		
		 for (int i = 0; i < dataList.size(); i++)
		 {
			// Every item is cast to CSPATData, and the order of the four elements fixes column
			// positions 0 to 3.
			CSPATData data = (CSPATData) dataList.elementAt(i);
			Vector child = new Vector();
			
			child.addElement(data.getPatBindIndex().getCurrentValueAsString());
            child.addElement(data.getPublicAddr().getCurrentValue());
            child.addElement(data.getPublicPort().getCurrentValueAsString());
            child.addElement(data.getLocalAddr().getCurrentValue());
         
            children.addElement(child);
		 }
		
		 return children;
	}
	
    protected void addColumnsToTable()
    {
   
    	// Header order here must match the element order in createTableRowVector and modifyRow.
    	table.addColumn(getString(PAT_BIND_INDEX_KEY), 0);
    	table.addColumn(getString(PUBLIC_ADDR_KEY), 1);
    	table.addColumn(getString(PUBLIC_PORT_KEY), 2);
        table.addColumn(getString(LOCAL_ADDR_KEY), 3);
    } 
    
    protected String getModelFactoryType()
    {
        // Matches the object type passed to the constructor.
        return "PAT";
    } 
    
    private static final String PANEL_NAME = "PAT";
    private static final String PAT_BIND_INDEX_KEY = "PAT_Bind_Index";
    private static final String PUBLIC_ADDR_KEY = "Public_Addr";
	private static final String PUBLIC_PORT_KEY = "Public_Port";
	private static final String LOCAL_ADDR_KEY = "Local_Addr";
}
