/*
 * Shows IP routing domains as a one-column table of names through the list-config panel framework.
 * The base class fills the table from createTableRowVector, refreshes single rows through
 * modifyRow and builds the header from addColumnsToTable. The constructor removes the add button
 * after the base constructor runs, so this panel offers no way to create a domain.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZIpRoutingDomainListPanel extends CZListConfigPanel {

    //Bundle keys
    private static final String PANEL_NAME = "IPRoutingDomain";
    private static final String NAME_KEY = "Name";
           
        
    public CZIpRoutingDomainListPanel(int op,CZFWContext context, CZFWPanelContainer container) {        
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.ipRD", op,"IpRoutingDomain", context, container);
        removeAddButton();
    }
     
    protected void modifyRow(int row, BaseData data) { 
        CSIpRoutingDomainData rdData = (CSIpRoutingDomainData)data;
        // Column 0 is the only column added in addColumnsToTable, and it uses the same getter as
        // createTableRowVector, so refreshed rows match the first fill.
        setValueAt(row, 0, rdData.getName().getCurrentValue());
    }    
    
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		for (int i=0; i<dataList.size(); i++) {
			CSIpRoutingDomainData data = (CSIpRoutingDomainData)dataList.elementAt(i);
			Vector child = new Vector();			
			child.addElement(data.getName().getCurrentValue());
			children.addElement(child);
		}
		return children;	 
	}
    
	protected void addColumnsToTable() {
	    table.addColumn(getString(NAME_KEY), 0);			
	}	

	protected String getModelFactoryType() {
		return "routingDomain";
	}
    	    
}
