package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.components.ig.CZSGr303CRVAdminStateComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * <p>
 * Title: CZSCrvListPanel
 * </p>
 * <p>
 * Description: This class is derived from CZListConfigPanel and is used to
 * display the CRV list
 * </p>
 */
public class CZSCrvListPanel extends CZListConfigPanel {

    /**
     * Constructs a new CZSCrvListPanel object
     * 
     * @param op
     *            int The operation type
     * @param context
     *            The configuration context
     * @param container
     *            CZFWComponentContainer The dialog containing the panel
     * @gen.not
     */
    public CZSCrvListPanel(int op, CZFWContext context,
            CZFWComponentContainer container) {
        // The "Gr303CRV" type and "properties.gr303Crv" bundle name match those used by the CRV
        // dialogs and panels.
        super("DialogTitle", "com.dorvovan.zms.cz.service.config.",
                "properties.gr303Crv", op, "Gr303CRV", context, container);
    }

    /**
     * Update a table row with changed data
     * 
     * @param row
     *            int The row
     * @param newData
     *            BaseData The updated data
     */
    protected void modifyRow(int row, BaseData newData) {
        CSGr303CRVData data = (CSGr303CRVData) newData;

        // Columns 0 to 2 must match the order in createTableRowVector and addColumnsToTable: name,
        // CRV index, local admin state.
        setValueAt(row, 0, data.getName().getCurrentValueAsString());
        setValueAt(row, 1, data.getCrvIndex().getCurrentVal());
        // The admin state is shown as the label that CZSGr303CRVAdminStateComboBox maps to the raw
        // value, the same lookup used when building rows.
        setValueAt(row, 2, CZSGr303CRVAdminStateComboBox.getItems().get(
                data.getLocalAdminState().getCurrentVal()));
    }

    /**
     * Create a vector of CRVs that will be used to construct the table
     * rows
     * 
     * @param dataList
     *            Vector Data list
     * 
     * @return Vector The table vector
     */
    protected Vector createTableRowVector(Vector dataList) {
        // Each row is a Vector of three cells in column order; an empty dataList gives an empty
        // table.
        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); i++) {
            // Every element must be a CSGr303CRVData, or the cast throws.
            CSGr303CRVData data = (CSGr303CRVData) dataList.elementAt(i);
            Vector child = new Vector();

            child.addElement(data.getName().getCurrentValueAsString());
            child.addElement(data.getCrvIndex().getCurrentVal());
            child.addElement(CZSGr303CRVAdminStateComboBox.getItems().get(
                    data.getLocalAdminState().getCurrentVal()));

            children.addElement(child);
        }

        return children;
    }

    /**
     * Adds the columns for this table
     */
    protected void addColumnsToTable() {
        table.addColumn(getString("Name"), 0);
        table.addColumn(getString("CrvIndex"), 1);
        table.addColumn(getString("LocalAdminState"), 2);
    }

    /**
     * Get the model factory type
     * 
     * @return String The model factory type
     */
    protected String getModelFactoryType() {
        // This factory type is written in upper case, unlike the "Gr303CRV" type string used
        // elsewhere.
        return "GR303CRV";
    }
}
