/*
 * Lists the STP instance bindings of a bridge, one row per CSStpBindConfigData with the instance
 * id and the port priority. The rows are filtered by the line group id of the first selected
 * bridge logical object. Modify is the only enabled action, and it can apply to several rows at
 * once. A delete is refused if any selected row is instance 0.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSStpBindListPanel extends CZListConfigPanel {
	
    private static final String PANEL_NAME_KEY = "StpBind_List";

    public CZSStpBindListPanel(int op,
    							   CZFWContext context,
    							   CZFWPanelContainer container) {
        super(PANEL_NAME_KEY,
                "com.dorvovan.zms.cz.service.config.",
                "properties.stpbindconfig",
                op,
                "StpBindConfig",
                context,
                container);
        // The View button is removed, so it is never offered for this list.
        removeViewButton();
    }
    
    /**
     * Writes column 0 (instance id) and column 1 (port priority), the same order used by
     * addColumnsToTable and createTableRowVector; the config panel's duplicate check reads column
     * 0 as the instance id.
     */
    public void modifyRow(int row, BaseData data) {
    	CSStpBindConfigData sbc = (CSStpBindConfigData)data;
    	int colNum = 0;
        setValueAt(row, colNum++, sbc.getInstanceId().getCurrentValueAsString());
        setValueAt(row, colNum++, sbc.getPortPriority().getCurrentValueAsString());
    }
    
    /**
     * Builds one two-element row per data item, for example instance 3 with priority 128 becomes
     * ["3", "128"].
     */
    protected Vector createTableRowVector(Vector dataList) {
		Vector objects = new Vector(dataList.size());
		for (int i=0;i<dataList.size();i++) {
			CSStpBindConfigData sbc = (CSStpBindConfigData)dataList.get(i);
			Vector fields = new Vector(2);
			fields.add(sbc.getInstanceId().getCurrentValueAsString());
			fields.add(sbc.getPortPriority().getCurrentValueAsString());
            objects.add(fields);
		}
		return objects;
	}
    
    protected String getModelFactoryType() {
    	return "StpBindConfig";
    }
    
    protected void addColumnsToTable() {
    	int colNum = 0;
    	table.addColumn(getString("BindInstanceId"), colNum++);
    	table.addColumn(getString("PortPriority"), colNum++);
    }
    
    /**
     * One selected row with instance 0 aborts the whole delete, so selecting instances 0 and 3
     * deletes neither row.
     */
    protected void deleteWasChosen() {
    	CZFWContext context = getSelectedRowContext();
        for (int i=0;i<context.getItemCount();i++) {
            CZFWBaseObject obj = context.getSelection(i);
            CSStpBindConfigData sbcData = (CSStpBindConfigData)obj.getData();
            int instanceId = sbcData.getInstanceId().getCurrentValue();
            if(instanceId == 0) { //cannot delete Instance Zero
            	CZFWOptionDialog.showInfo(getContainer().getParentComponent(),CZRResBundle.
        				getString("com.dorvovan.zms.cz.service.config.", "properties.stpbindconfig",
        						"CannotDeleteBindInstanceZero"));
            	return;
            }
        }
        super.deleteWasChosen();
    }
    
    protected boolean isBulkModifySupported() {
    	return true;
    }
    
    /**
     * Add and Delete are always disabled. Modify needs an enabled panel and at least one selected
     * row, because isBulkModifySupported returns true: 0 rows gives false, and 1 or 2 rows gives
     * true.
     */
    protected void enableButtons() {
	  	  int SEL_ROW_COUNT = table.getSelectedRowCount();
	  	  buttonSet.setEnabled("CZFWStdBtn-Add", false);
	  	  buttonSet.setEnabled("CZFWStdBtn-Modify", (isEnabled() &&
	  			  ((isBulkModifySupported() && SEL_ROW_COUNT > 0) ||
	  			  (SEL_ROW_COUNT == 1))));
	  	  buttonSet.setEnabled("CZFWStdBtn-Delete", false);
    }
    
    //Overriden to use lineGroupId as a filter to list only the corresponding supported STPs
    public void makeListRequest(BaseFilter filter, BaseHandle handle) {
    	// The context must have a selection whose data is a CSBridgeLogicalData, or this throws.
    	CSBridgeLogicalData blData = (CSBridgeLogicalData)context.getSelection(0).getData();
    	filter.setQueryElement("lineGroupId", blData.getLineGroupId().getCurrentValueAsString());
        list(handle, filter);
    }


}
