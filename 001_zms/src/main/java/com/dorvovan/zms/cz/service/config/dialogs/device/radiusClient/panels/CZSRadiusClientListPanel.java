/*
 * Lists a device's RADIUS clients in a four-column table and guards their deletion.
 * addColumnsToTable sets the column order (client index, client id, server name, UDP port), and
 * createTableRowVector and modifyRow write values in that same order. deleteWasChosen reads column
 * 0 of the table back as the client index. It checks every selected client before handing off to
 * the base delete, so a single failure cancels the whole deletion and nothing is removed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.radiusClient.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRadiusClient;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Vector;

/**
 * Panel that displays configuration of the RADIUS client.
 * 
 */
public class CZSRadiusClientListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME_KEY = "RadiusClient_List";

    public CZSRadiusClientListPanel(int op, CZFWContext context, CZFWPanelContainer container) {

        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.radiusClient", op, "RadiusClient",
                context, container);

    }

    /**
     * Rewrites one existing row from a CSRadiusClientData in the header order; the server name
     * goes in as its current value, the others as strings.
     */
    public void modifyRow(int row, BaseData data) {
        CSRadiusClientData rc = (CSRadiusClientData) data;

        int colNum = 0;

        setValueAt(row, colNum++, rc.getClientIndex().getCurrentValueAsString());
        setValueAt(row, colNum++, rc.getClientId().getCurrentValueAsString());
        setValueAt(row, colNum++, rc.getServerName().getCurrentValue());
        setValueAt(row, colNum++, rc.getUdpPortNumber().getCurrentValueAsString());

    }

    protected Vector createTableRowVector(Vector dataList) {
        // Builds one row Vector per client, keeping the input order.
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            CSRadiusClientData rc = (CSRadiusClientData) dataList.get(i);
            Vector fields = new Vector(4);
            fields.add(rc.getClientIndex().getCurrentValueAsString());
            fields.add(rc.getClientId().getCurrentValueAsString());
            fields.add(rc.getServerName().getCurrentValue());
            fields.add(rc.getUdpPortNumber().getCurrentValueAsString());

            objects.add(fields);
        }
        return objects;
    }

    protected String getModelFactoryType() {
        return "radiusClient";
    }

    protected void addColumnsToTable() {
        int colNum = 0;
        table.addColumn(getDisplayString("GroupIndex"), colNum++);
        table.addColumn(getDisplayString("ClientId"), colNum++);
        table.addColumn(getDisplayString("ServerName"), colNum++);
        table.addColumn(getDisplayString("udp"), colNum++);
    }

    /**
     * Performs a Delete from the toolbar.
     */
    protected void deleteWasChosen() {
        // The permission and in-use checks run for each selected item in turn; the first failure
        // shows a message and returns before super.deleteWasChosen, leaving every row in place.
        CZFWContext context = getSelectedRowContext();
        CSRadiusClientData radClientData;
        CSDeviceData devData;
        CZFWBaseObject obj;
        for (int i = 0; i < context.getItemCount(); i++) {
            obj = context.getSelection(i);
            if (!CZUser.instance.canUpdateObject(obj.getPermissionKey())
                    || !CZUser.instance.validateGroupId(obj.getGroupId())) {
                CZFWOptionDialog.showInfo(getContainer().getParentComponent(), CZRResBundle.getString(
                        "com.dorvovan.zms.cz.service.config.", "properties.baseconfigdialog", "Delete_No_Permission"));
                return;
            }
            radClientData = (CSRadiusClientData) ((CZFWRadiusClient) obj).getData();
            devData = (CSDeviceData) getDataObject();
            // the in-use check is skipped when the user auth mode is 1
            int userAuthMode = devData.getUserAuthMode().getCurrentValue();
            if (userAuthMode != 1) {
                int rowCount = table.getRowCount();
                // currentRadiusIndex comes from the device data and is compared against client
                // indexes to find the group currently in use.
                int currentRadiusIndex = devData.getRadiusAuthIndex().getCurrentValue();
                int selectedClientIndex = radClientData.getClientIndex().getCurrentValue();

                // to check if we have another client in the same group/same
                // radius authentication index
                boolean multipleClientsInSameGroup = false;
                // The count starts at minus the number of selected clients in the in-use group and
                // gains one for each table row in that group. It turns positive only when that
                // group still has a row left after the deletion. Example: three rows in group 2,
                // two of them selected, gives -2, -1, 0, 1, so deletion is allowed. With all three
                // selected, the count ends at 0 and the flag stays false.
                int multipleClientsInSameGroupCount = 0;
                // selected clients in the group are deleted too, so they do not count
                for (int k = 0; k < context.getItemCount(); k++) {
                    CSRadiusClientData selData = (CSRadiusClientData) ((CZFWRadiusClient) context.getSelection(k)).getData();
                    if (selData.getClientIndex().getCurrentValue() == currentRadiusIndex) {
                        multipleClientsInSameGroupCount--;
                    }
                }
                for (int j = 0; j < rowCount; j++) {
                    // Column 0 holds the client index text written by createTableRowVector or
                    // modifyRow, parsed back to int here.
                    int groupIndex = Integer.parseInt((String) table.getModel().getValueAt(j, 0));
                    // if it is the same, increment the count
                    if (currentRadiusIndex == groupIndex) {
                        multipleClientsInSameGroupCount++;
                        // a client not being deleted remains so delete is OK
                        if (multipleClientsInSameGroupCount > 0) {
                            multipleClientsInSameGroup = true;
                            break;
                        }
                    }
                }

                // can not delete the only client whose index is the same as
                // the radius auth index
                if (selectedClientIndex == currentRadiusIndex && multipleClientsInSameGroup == false) {
                    // Deletion is blocked only when this selected client belongs to the in-use
                    // group and no row of that group would remain; the message joins two resource
                    // strings around the index.
                    CZFWOptionDialog
                            .showInfo(getContainer().getParentComponent(), CZRResBundle.getString(
                                    "com.dorvovan.zms.cz.service.config.", "properties.radiusClient", "RadiusAuthIndex")
                                    + " " + selectedClientIndex
                                    + " "
                                    + CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.radiusClient",
                                            "CannotBeDeletedAsInUse"));
                    return;
                }
            }
        }
        // Reached only when every selected item has passed both checks.
        super.deleteWasChosen();
    }

}
