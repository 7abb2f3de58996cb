package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * This panel displays a list of Pwe IDs
 *
 */
public class CZSDynOmciCpePweListPanel extends CZListConfigPanel {

    /**
    * Constant for panel name
    */
    private static final String PANEL_NAME_KEY ="PWE_List";
	
    /**
     * CZSDynOmciCpePweListPanel creates this panel
     * 
     * @param addSubOpt			Add,Subtract Operation
     * @param ctxt	
     * @param parentContainer	Panel Container
     */
    public CZSDynOmciCpePweListPanel(int addSubOpt,
            CZFWContext ctxt, CZFWPanelContainer parentContainer) {
    	super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", 
    			"properties.dynOmci", 
    			addSubOpt, 
    			"DynOmciCpePwe", 
    			ctxt, 
    			parentContainer);
    }
    
    /**
     * modifyRow populates and puts the data on the list panel
     * 
     * @param row
     * @param data
     */
    public void modifyRow(int row, BaseData data) {
    	
    	// The cast fails with ClassCastException unless the list is filled from the
    	// "DynOmciCpePwe" model factory.
    	CSDynOmciCpePweData castData = (CSDynOmciCpePweData) data;

    	// The column indexes 0..3 must match the order in addColumnsToTable and in
    	// createTableRowVector.
    	setValueAt(row, 0,
    			castData.getPweIndex().getCurrentValueAsString());
    	
    	setValueAt(row, 1,
    			castData.getProfileName().getCurrentValueAsString());
    	
    	setValueAt(row, 2,
    			castData.getLineType().getCurrentValueAsString());
    	
    	setValueAt(row, 3,
    			castData.getServiceType().getCurrentValueAsString());    	    	
    }

    /**
     * Creates a vector of rows for the CPE PWE table
     * 
     * @param dataList - vector of CPE PWE data objects.
     * @return The populated Vector.
     */
    protected Vector createTableRowVector(Vector dataList) {
        // Each row is sized for the four columns and filled in the same order as the table
        // columns. An empty dataList gives an empty table.
        Vector tabRows = new Vector(dataList.size());
        for (int n=0;n<dataList.size();n++) {
            CSDynOmciCpePweData data = (CSDynOmciCpePweData) dataList.get(n);
            Vector tabRow = new Vector(4);
    		
            tabRow.add(data.getPweIndex().getCurrentValueAsString());
        	tabRow.add(data.getProfileName().getCurrentValueAsString());
        	tabRow.add(data.getLineType().getCurrentValueAsString());
        	tabRow.add(data.getServiceType().getCurrentValueAsString());	            	        
            tabRows.add(tabRow);
        }
        
        return tabRows;
    }
    
    /**
     * Tells what type of data to use in the ModelFactory
     * 
     * @return The ModelDataFactory type associated with this data.
     */
    protected String getModelFactoryType() {
        // This string must stay the same as the data type passed to the superclass constructor.
        return "DynOmciCpePwe";
    }
    
    /**
     * Adds the Columns to the table.
     * 
     */
    protected void addColumnsToTable() {    	
    	table.addColumn("PWE Index", 0);
        table.addColumn("Profile Name", 1);
        table.addColumn("Line Type", 2);
        table.addColumn("Service Type", 3);    	
    }

}
