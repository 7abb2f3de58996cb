package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;

import java.util.Vector;

/**
 * Table of ATM VPL end points, one row per end point: name, VPI and admin status.
 */
public class CZSAtmVplListConfigPanel extends CZListConfigStatsPanel {

    /**
     * Constant for the name of this panel.
     */
    private static final String PANEL_NAME = "ATMVplEndpoints";

    private static final String NAME_KEY = "Name";

    private static final String VPI_KEY = "VPI";

    private static final String ADMIN_KEY = "AdminStatus";

    /**
     * Constructor. Calls the constructor of the superclass and initializes key
     * values for this specific type of panel.
     * 
     * @param context
     *            The current context.
     */
    public CZSAtmVplListConfigPanel(int type, CZFWContext context, CZFWPanelContainer panelContainer) {
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.atmVplEndPoint", type, "Vpl_AtmEndPoint",
            context, panelContainer);
    }

    /**
     * Updates the values for a given row in the table.
     * 
     * @param row
     *            The row number that will be updated.
     * @param data
     *            The current row data object.
     */
    protected void modifyRow(int row, BaseData data) {
        // The column order here must match createTableRowVector and addColumnsToTable.
        CSVplAtmEndPointData vplData = (CSVplAtmEndPointData) data;
        setValueAt(row, 0, vplData.getName().getCurrentValueAsString());
        setValueAt(row, 1, vplData.getVpi().getCurrentValueAsString());
        setValueAt(row, 2, vplData.getAdminStatus().getCurrentValueAsString());
    }

    /**
     * Creates a vector of tables rows (also vectors). Each vector in the list
     * is one row of data in the
     * table. The data for each row of the table consists of the name of the
     * VPL, the vpi of the VPL and the administrative status of the VPL.
     * 
     * @param dataList
     *            The list of objects.
     * 
     * @return A vector of rows of data.
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();

        // Builds rows in the same order as dataList; an empty list gives an empty table.
        for (int i = 0; i < dataList.size(); i++) {
            // Get the current object.
            CSVplAtmEndPointData data = (CSVplAtmEndPointData) dataList.elementAt(i);

            // Create the vector of row data and add the data from the data
            // object.
            Vector child = new Vector();
            child.addElement(data.getName().getCurrentValueAsString());
            child.addElement(data.getVpi().getCurrentValueAsString());
            child.addElement(data.getAdminStatus().getCurrentValueAsString());

            // Add the just created vector of row data to the collectives table
            // data vector.
            children.addElement(child);
        }

        return children;
    }

    /**
     * Adds the columns to the table.
     */
    protected void addColumnsToTable() {
        // The column indexes match the positions used in modifyRow.
        table.addColumn(getString(NAME_KEY), 0);
        table.addColumn(getString(VPI_KEY), 1);
        table.addColumn(getString(ADMIN_KEY), 2);
    }

    protected String getModelFactoryType() {
        // Key used to pick the model factory for these rows.
        return "vpl";
    }

}
