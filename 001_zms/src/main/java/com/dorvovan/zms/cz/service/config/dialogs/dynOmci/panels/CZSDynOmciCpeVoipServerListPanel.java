/*
 * Shows the VoIP server entries of the DynOmciCpeVoipServer type as a three-column table of server
 * index, profile name and primary server IP. createTableRowVector builds all rows from a list of
 * CSDynOmciCpeVoipServerData, and modifyRow rewrites one row from one such object.
 * addColumnsToTable names the columns, and all three methods must keep the same column order. The
 * constructor removes the view button.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSDynOmciCpeVoipServerListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME_KEY = "VoipServer_List";

    public CZSDynOmciCpeVoipServerListPanel(int op, CZFWContext context, CZFWPanelContainer dlg) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeVoipServer",
                context, dlg);
        removeViewButton();
    }

    public void modifyRow(int row, BaseData data) {
        // The cast requires a CSDynOmciCpeVoipServerData; any other BaseData throws
        // ClassCastException.
        CSDynOmciCpeVoipServerData voipServerData = (CSDynOmciCpeVoipServerData) data;
        setValueAt(row, 0, voipServerData.getServerIndex().getCurrentValueAsString());
        setValueAt(row, 1, voipServerData.getProfileName().getCurrentValueAsString());
        setValueAt(row, 2, voipServerData.getPrimaryServerIP().getCurrentValueAsString());
    }

    protected Vector createTableRowVector(Vector dataList) {
        // data rows vector
        Vector objects = new Vector(dataList.size());

        // An empty list gives an empty vector. Otherwise row i holds the three strings of dataList
        // element i, in column order 0, 1, 2.
        for (int i = 0; i < dataList.size(); i++) {
            CSDynOmciCpeVoipServerData voipServerData = (CSDynOmciCpeVoipServerData) dataList.get(i);

            // Row #(i) fields vector
            Vector fields = new Vector(3);
            fields.add(voipServerData.getServerIndex().getCurrentValueAsString());
            fields.add(voipServerData.getProfileName().getCurrentValueAsString());
            fields.add(voipServerData.getPrimaryServerIP().getCurrentValueAsString());
            objects.add(fields);
        }

        return objects;
    }

    protected String getModelFactoryType() {
        // Must match the type name the constructor passes to the base class.
        return "DynOmciCpeVoipServer";
    }

    protected void addColumnsToTable() {
        table.addColumn("Server Index", 0);
        table.addColumn("Profile Name", 1);
        table.addColumn("Primary Server", 2);
    }

}
