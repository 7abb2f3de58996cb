package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpePweSubscriberAddWizardDialog;

import java.util.Vector;

/**
 * List of PWE subscribers; the table columns, the row vectors and modifyRow must all use the same
 * seven positions.
 */
public class CZSDynOmciCpePweSubscriberListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME_KEY = "PweSubscriber_List"; 

    /**
     * Constructor
     * 
     * @param op
     * @param context
     * @param container
     */
    public CZSDynOmciCpePweSubscriberListPanel(int op, CZFWContext context,
            CZFWPanelContainer container) {
        // The type string passed here must match getModelFactoryType, so the list and the factory
        // refer to the same objects.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op,
                "DynOmciCpePweSubscriber", context, container, true, true);
    }

    /**
     *  Method defined in the abstract super to take in the BaseData and update the text in the table.
     *  
     * @param row Row you want to change
     * @param data new data
     */ 
    public void modifyRow(int row, BaseData data) {
        // Writes into the same column indexes as createTableRowVector; adding a column means
        // changing both methods and addColumnsToTable.
        CSDynOmciCpePweSubscriberData pweSubData = (CSDynOmciCpePweSubscriberData)data;
        
        this.setValueAt(row, 0, pweSubData.getOnuIfName().getCurrentValueAsString());
        this.setValueAt(row, 1, pweSubData.getPortNumber().getCurrentValueAsString());
        // Admin state is shown as text rather than the raw number, matching the row vectors built
        // for new rows.
        this.setValueAt(row, 2, TypeUtils.getDorvovanAdminStatusText(pweSubData.getAdminState().getCurrentValue()));
        this.setValueAt(row, 3, pweSubData.getNearEndPort().getCurrentValueAsString());
        this.setValueAt(row, 4, pweSubData.getFarEndIP().getCurrentValueAsString());
        this.setValueAt(row, 5, pweSubData.getFarEndPort().getCurrentValueAsString());
        this.setValueAt(row, 6, pweSubData.getProfileIndex().getCurrentValueAsString());
    }

    /**
     * Create the Vector of PWE subscriber rows to be 
     * added to the list table.
     * 
     * @param dataList	The vector of Data objects.
     * @return			Vector of row data objects.
     */
    protected Vector createTableRowVector(Vector dataList) {

        // One inner vector of seven strings is built for each data object; an empty input list
        // gives an empty table.
        Vector objects = new Vector(dataList.size());
        
        for (int i = 0; i < dataList.size(); i++) {
            CSDynOmciCpePweSubscriberData pweSubData = (CSDynOmciCpePweSubscriberData)dataList.get(i);
            
            Vector fields = new Vector(7);        
            fields.add(pweSubData.getOnuIfName().getCurrentValueAsString());
            fields.add(pweSubData.getPortNumber().getCurrentValueAsString());
            fields.add(TypeUtils.getDorvovanAdminStatusText(pweSubData.getAdminState().getCurrentValue()));
            fields.add(pweSubData.getNearEndPort().getCurrentValueAsString());
            fields.add(pweSubData.getFarEndIP().getCurrentValueAsString());
            fields.add(pweSubData.getFarEndPort().getCurrentValueAsString());
            fields.add(pweSubData.getProfileIndex().getCurrentValueAsString());
            
            objects.add(fields);
        }
        
        return objects;
    }
    
    /**
     * Return the type for the controller.
     *  
     * @return		The type to be associated with the controller.
     */
    protected String getModelFactoryType() {    
        return "DynOmciCpePweSubscriber";
    }
    
    /**
     * Abstract method to configure the columns
     * to appear in the table and the order.
     *  
     */    
    protected void addColumnsToTable() {
        
        // The second argument is the column position and must match the field order used in
        // createTableRowVector and modifyRow.
        table.addColumn("ONU", 0);
        table.addColumn("Port Number", 1);
        table.addColumn("Admin State", 2);
        table.addColumn("Near End Port", 3);
        table.addColumn("Far End IP", 4);
        table.addColumn("Far End Port", 5);
        table.addColumn("PWE Index", 6);
        
   }

    /**
     * This is called to show the PWE subscriber add wizard when the Add button is pressed.
     */
    protected void addWasChosen() {
        // Add opens a wizard and does not edit in place; the wizard is built with the list's
        // context.
        new CZSDynOmciCpePweSubscriberAddWizardDialog(getContext(), getContainer().getParentDialog(), true);
    }


}
