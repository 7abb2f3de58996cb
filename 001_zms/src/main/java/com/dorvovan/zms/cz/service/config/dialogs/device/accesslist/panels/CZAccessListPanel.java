/*
 * Table panel listing a device's access lists, one row per CSAccessListData, with the list index
 * in column 0 and the list name in column 1. Choosing Add opens a CZSCAddRequestMgr with this
 * panel as the dialog object. CZSAccessListConfigDialog reloads this panel with a LIST request
 * when it closes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;

import java.util.Vector;

public class CZAccessListPanel extends CZListConfigPanel {

    public CZAccessListPanel(int op, CZFWContext context,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.accesslist", op, "AccessList", context, container);
    }

    /**
     * Column positions must match addColumnsToTable: 0 holds the index and 1 the name.
     */
    public void modifyRow(int row, BaseData data) {
        CSAccessListData al = (CSAccessListData) data;
        setValueAt(row, 0, al.getAccessListIndex().getCurrentValueAsString());
        setValueAt(row, 1, al.getName().getCurrentValueAsString());
    }

    /**
     * Builds one two-element row per data object, in list order; an empty list gives an empty
     * table.
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector objects = new Vector(dataList.size());
        Vector fields;
        CSAccessListData al;
        for (int i = 0; i < dataList.size(); i++) {
            al = (CSAccessListData) dataList.get(i);
            fields = new Vector();
            fields.add(al.getAccessListIndex().getCurrentValueAsString());
            fields.add(al.getName().getCurrentValueAsString());
            objects.add(fields);
        }
        return objects;
    }

    protected String getModelFactoryType() {
        return "accessList";
    }

    protected void addColumnsToTable() {
        table.addColumn(getDisplayString(ACCESS_ID), 0);
        table.addColumn(getDisplayString(ACCESS_NAME), 1);
    }

    /**
     * Returns the panel itself; CZSAccessListConfigDialog expects an object of this type as its
     * list panel.
     */
    protected Object getDialogObject() {
        return this;
    }

    protected void addWasChosen() {
        new CZSCAddRequestMgr(getAddContext(),
                getContainer().getParentDialog(), this, this);
    }

    private static final String PANEL_NAME_KEY = "Access_List";

    private static final String ACCESS_ID = "AccessList_ID";

    private static final String ACCESS_NAME = "AccessList_Name";

}
