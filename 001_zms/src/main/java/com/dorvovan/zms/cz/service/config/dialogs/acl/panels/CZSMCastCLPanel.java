package com.dorvovan.zms.cz.service.config.dialogs.acl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.acl.CZSMCastCLDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Panel listing the multicast control lists.
 */
public class CZSMCastCLPanel extends CZListConfigPanel {

    /**
     * Database entry key for the title of this panel.
     */
    private static final String PANEL_NAME_KEY = "MCastCL";

    private BaseData data;

    private CZFWContext context;

    private CZFWPanelContainer container;

    /**
     * Construct the panel, creating and positioning all of the panel
     * components.
     * 
     * @param op operation the user is doing, add, modify or view
     */
    public CZSMCastCLPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        // The two true flags and the factory type "McastControlLists" select the list model this
        // table loads.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.mcastcl", op,
                "McastControlLists", context, container, true, true);
        this.context = context;
        this.container = container;

        // Rows can only be added or removed here, so the view button is taken away.
        removeViewButton();
    }

    /**
     * Add a row to the table.
     */
    protected void addRow(BaseData data) {
        // Only calls the superclass. It is kept as a place to change how rows are added.
        super.addRow(data);
    }

    /**
     * Remove the given row from the table.
     */
    public void removeRow(int index) {
        super.removeRow(index);
    }

    /**
     * Rows are not modified in place; this does nothing.
     * 
     * @param row - table row to modify, starting at 0
     * @param data AttributeData object containing new attribute values
     */
    protected void modifyRow(int row, BaseData data) {
    }

    /** 
     * Create the strings we should display in a list table row.
     */
    protected Vector createTableRowVector(Vector dataList) {

        Vector children = new Vector();
        for (int i = 0; i < dataList.size(); i++) {

            // Every element must be a CSMcastControlListsData, or the cast throws
            // ClassCastException.
            CSMcastControlListsData mcastLists = (CSMcastControlListsData) dataList.elementAt(i);
            Vector child = new Vector();

            // The column order, control id then name, must match addColumnsToTable.
            child.addElement(mcastLists.getControlId().getCurrentValueAsString());
            child.addElement(mcastLists.getName().getCurrentValueAsString());

            children.addElement(child);
        }
        return children;
    }

    /**
     * Add a new row. This opens the multicast control list dialog.
     */
    protected void addWasChosen() {
        // The third argument, 1, is the dialog type that CZSMCastCLSinglePanel reads as a
        // CZSMCastCLDialog owner.
        new CZSMCastCLDialog(getContext(), CZFWParentFrame.getFrame(), 1);
    }
    
    /**
     * Add the columns to the table and give them a display name.
     */
    protected void addColumnsToTable() {
        // The column indexes must match the element order built in createTableRowVector.
        table.addColumn(getString("Index"), 0);
        table.addColumn(getString("MCastName"), 1);
    }

    /**
     * Get the factory type.
     */
    protected String getModelFactoryType() {
        return "McastControlLists";
    }

}
