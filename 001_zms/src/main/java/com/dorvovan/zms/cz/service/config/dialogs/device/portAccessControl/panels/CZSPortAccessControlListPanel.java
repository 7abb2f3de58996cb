/*
 * Shows a device's port access control entries as a four-column table through CZListConfigPanel.
 * addColumnsToTable defines the headers, and createTableRowVector turns a list of
 * CSPortAccessControlData into rows of strings. modifyRow rewrites one row after an entry changes.
 * All three use the same order of index, port number, source address and net mask, so a column
 * added or moved must be changed in every one of them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPortAccessControlData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Panel that displays configuration of the Port Access Control.
 */
public class CZSPortAccessControlListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME_KEY = "Port_Access_Control";

    /**
     * The type string passed here matches what getModelFactoryType returns.
     */
    public CZSPortAccessControlListPanel(int op, CZFWContext context, CZFWPanelContainer container) {

        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.portAccessControl", op,
                "PortAccessControl", context, container);

    }

    /**
     * colNum advances after each write, so columns 0 to 3 are filled in the same order as the
     * headers.
     */
    public void modifyRow(int row, BaseData data) {
        CSPortAccessControlData pac = (CSPortAccessControlData) data;

        int colNum = 0;

        setValueAt(row, colNum++, pac.getPortAccessControlIndex().getCurrentValueAsString());
        setValueAt(row, colNum++, pac.getPortNumber().getCurrentValueAsString());
        setValueAt(row, colNum++, pac.getSourceAddress().getCurrentValueAsString());
        setValueAt(row, colNum++, pac.getNetMask().getCurrentValueAsString());

    }

    protected Vector createTableRowVector(Vector dataList) {
        // Builds one inner Vector per data entry, keeping the input order; an empty list yields an
        // empty result.
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            CSPortAccessControlData pac = (CSPortAccessControlData) dataList.get(i);
            Vector fields = new Vector(4);
            fields.add(pac.getPortAccessControlIndex().getCurrentValueAsString());
            fields.add(pac.getPortNumber().getCurrentValueAsString());
            fields.add(pac.getSourceAddress().getCurrentValueAsString());
            fields.add(pac.getNetMask().getCurrentValueAsString());

            objects.add(fields);
        }
        return objects;
    }

    protected String getModelFactoryType() {
        return "PortAccessControl";
    }

    protected void addColumnsToTable() {
        int colNum = 0;
        table.addColumn(getDisplayString("AccessIndex"), colNum++);
        table.addColumn(getDisplayString("PortNumber"), colNum++);
        table.addColumn(getDisplayString("SourceAddress"), colNum++);
        table.addColumn(getDisplayString("NetMask"), colNum++);

    }
}
