/*
 * Shows ATM VPI profiles in a three-column table of name, VPI and switch type, turning the numeric
 * switch type into a display label. createTableRowVector builds every row from the data list, and
 * modifyRow rewrites one row in place. Both follow the column order set by addColumnsToTable, so
 * the two must change together.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpiProfile;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSVpiProfileListPanel extends CZListConfigPanel implements CZFWNotifyListener {

    private static final String PANEL_NAME = "VpiProfiles";
    
    private static final String NAME_KEY = "Name";
    private static final String VPI_KEY = "VPI";
    private static final String SWITCH_KEY = "SwitchType";
    
    public CZSVpiProfileListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME, 
                "com.dorvovan.zms.cz.service.config.", "properties.atmVpiProfile",
                op, "AtmVpi", context, container);
    }
    
    
    //overriding methods from CZListConfigPanel
    protected void modifyRow(int row, BaseData data){
    	CSAtmVpiData vpiData = (CSAtmVpiData)data;
    	
    	setValueAt(row,0,vpiData.getName().getCurrentValueAsString());
    	setValueAt(row,1,vpiData.getVpi().getCurrentValueAsString());
        // Fills the same three columns in the same order as createTableRowVector, so an edited row
        // matches a freshly built one.
        setValueAt(row,2,getSwitchType(vpiData.getSwitchType()));
    }

    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();
        
        // Builds one row Vector per data object, in list order. An empty list yields an empty rows
        // Vector.
        for(int i = 0; i < dataList.size(); i++) {
            //create the Temp Vector that holds all table contents
            CSAtmVpiData data = (CSAtmVpiData)dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(data.getName().getCurrentValueAsString());
            child.addElement(data.getVpi().getCurrentValueAsString());
            child.addElement(getSwitchType(data.getSwitchType()));
            
            //add this row into the rows vector
            children.addElement(child);
        }
        
        return children;
    }

    protected void addColumnsToTable() {
        table.addColumn(getString(NAME_KEY),0);
        table.addColumn(getString(VPI_KEY),1);
        table.addColumn(getString(SWITCH_KEY),2);
    }

    // implementing abstract method
    protected String getModelFactoryType() {
        return "vpi";
    }
    
    private String getSwitchType(ZInteger switchType) {
        // Maps 1 to the VpSwitched label and 2 to the VcSwitched label. Any other value, such as 0
        // or 3, shows the UnknownSwitched label.
        switch(switchType.getCurrentValue()) {
        case 1: return getString("VpSwitched");
        case 2: return getString("VcSwitched");
        default : return getString("UnknownSwitched");
        }
    }
}
