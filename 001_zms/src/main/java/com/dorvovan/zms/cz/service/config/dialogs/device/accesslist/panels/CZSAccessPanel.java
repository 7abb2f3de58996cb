/*
 * Table of the IP-address entries inside an access list, shown as the second panel of
 * CZSAccessListConfigDialog. Alongside the table, an add/modify/delete list records entries under
 * three keys: "Original" for those delivered through listReceived, "ADD" for those added here and
 * "Delete" for those removed here. When the dialog builds its composite request,
 * prepareCompositeData copies the ADD or Delete group into the payload. The dialog closes itself
 * once the table becomes empty.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWAccessListEntry;
import com.dorvovan.zms.cz.framework.model.CZFWAccessListEntryContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.dialogs.device.accesslist.CZSAccessListConfigDialog;
import com.dorvovan.zms.cz.service.utils.CZSAddModDeleteList;

import java.util.List;
import java.util.Vector;

public class CZSAccessPanel extends CZListConfigPanel {

    /**
     * Constructs the panel.
     */
    public CZSAccessPanel(int op, CZFWContext context,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.accesslist", op, "AccessListEntry", context,
                container);
        removeModifyButton();
        removeViewButton();
        entryList = new CZSAddModDeleteList();
    }

    /**
     * After the superclass handles the update, an ADD also resizes the columns and records the
     * entry under "ADD"; other request types track nothing.
     */
    public void dialogUpdated(BaseData data, byte requestType) {
        super.dialogUpdated(data, requestType);

        switch (requestType) {
            case ZMSRequestTypes.ADD:
                table.sizeColumnToFit(-1);
                entryList.addObject("ADD", data);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the tracked entries together with the table keeps earlier adds and deletes out of
     * the next composite request.
     */
    public void clearListPanel() {
        super.clearListPanel();
        entryList.clearItems();
    }

    protected void addWasChosen() {
        // realAdd is true only for panel op type 0.
        Boolean realAdd = new Boolean(panelOpType == 0);
        new CZSCAddRequestMgr(getAddContext(), getContainer().getParentDialog(),
                this, realAdd);
    }

    /**
     * Each received entry is also recorded as "Original", in list order.
     */
    protected void listReceived(List list) {
        super.listReceived(list);
        for (int i = 0; i < list.size(); i++) {
            BaseData data = (BaseData) list.get(i);
            entryList.addObject("Original", data);
        }
    }

    /**
     * ADD copies the "ADD" group and DELETE copies the "Delete" group into compositeData; any
     * other request type leaves it unchanged. These key strings must match the ones used in
     * dialogUpdated, listReceived and deleteWasChosen.
     */
    public void prepareCompositeData(CZFWPositionalList compositeData,
            byte requestType) {
        CZSAccessListConfigDialog dlg =
                (CZSAccessListConfigDialog) getContainer();

        if (requestType == ZMSRequestTypes.ADD) {
            Vector adds = entryList.getItems("ADD");
            compositeData.addAll(adds);
        } else if (requestType == ZMSRequestTypes.DELETE) {
            Vector deletes = entryList.getItems("Delete");
            compositeData.addAll(deletes);
        }
    }

    public Vector getAddedItems() {
        return entryList.getItems("ADD");
    }

    public Vector getDeletedItems() {
        return entryList.getItems("Delete");
    }

    /**
     * Update the values in a row of the table.
     * <p>
     * Assume row is valid index.
     * 
     * @param row
     *            the row to be modified.
     * @param data
     *            the CSAccessListEntryData object associated with the row.
     */
    protected void modifyRow(int row, BaseData data) {
        CSAccessListEntryData entryData = (CSAccessListEntryData) data;
        setValueAt(row, 0, entryData.getAccessListIPAddress()
                .getCurrentValue());
    }

    /**
     * One single-column row per entry, holding the same raw IP-address value that modifyRow
     * writes.
     */
    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();
        for (int i = 0; i < dataList.size(); i++) {
            CSAccessListEntryData data =
                    (CSAccessListEntryData) dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(data.getAccessListIPAddress().getCurrentValue());
            children.addElement(child);
        }
        return children;
    }

    protected void addColumnsToTable() {
        table.addColumn(getString(IP_ADDR_KEY), 0);
    }

    protected String getModelFactoryType() {
        return null;
    }

    /**
     * In an add dialog, the container wraps a new CZFWAccessListEntry built from the dialog's data
     * object and the first selection; otherwise it wraps the given parent. getContainer must be a
     * CZSAccessListConfigDialog.
     */
    protected CZFWContainer createContainer(CZFWBaseObject parent) {
        CZSAccessListConfigDialog dlg =
                (CZSAccessListConfigDialog) getContainer();
        CZFWAccessListEntry entry =
                new CZFWAccessListEntry(dlg.getDataObj(), getContext()
                        .getSelection(0));
        if (dlg.isAdd()) {
            return new CZFWAccessListEntryContainer(entry);
        } else {
            return new CZFWAccessListEntryContainer(parent);
        }
    }

    /**
     * A Boolean true, whereas CZAccessListPanel returns itself.
     */
    protected Object getDialogObject() {
        return new Boolean(true);
    }

    /**
     * When no rows are left after the superclass handling, the dialog is closed, which also makes
     * the access-list panel reload its list.
     */
    public void notify(Object obj) {
        super.notify(obj);
        if (table.getRowCount() == 0) {
            CZSAccessListConfigDialog dlg =
                    (CZSAccessListConfigDialog) getContainer();
            dlg.closeTheDialog();
        }
    }

    /**
     * With one row left, the specific last-entry warning is used; otherwise the general delete
     * confirmation.
     */
    protected String getDeleteMessage() {
        String deleteWarning = null;
        if (table.getRowCount() == 1)
            deleteWarning = getString("Access_List_Entry_Delete_Warning");
        else
            deleteWarning = getString("ConfirmEntryDelete");

        return deleteWarning;
    }

    /**
     * With no selection (row -1) nothing happens. For panel op type 1, each selected row is
     * reported as MODIFY, collected and tracked as "Delete", and the whole batch goes to notify.
     * For example, selecting rows 0 and 2 gives two Delete entries and a two-element vector. Other
     * op types use the superclass delete.
     */
    protected void deleteWasChosen() {
        int rowSel = table.getSelectedRow();
        if (rowSel >= 0) {
            if (panelOpType == 1) {
                Vector deletedData = new Vector();
                CZFWBaseObjectTableModel model =
                        (CZFWBaseObjectTableModel) table.getModel();
                int[] selectedRows = table.getSelectedRows();
                for (int i = 0; i < selectedRows.length; i++) {
                    CSAccessListEntryData data =
                            (CSAccessListEntryData) model
                                    .getRowData(selectedRows[i]);
                    dialogUpdated(data, ZMSRequestTypes.MODIFY);
                    deletedData.add(data);
                    entryList.addObject("Delete", data);
                }
                notify(deletedData);
            } else
                super.deleteWasChosen();
        }
    }

    private static final String PANEL_NAME_KEY = "Access_List_Entry";

    private static final String IP_ADDR_KEY = "IP_Address";

    /**
     * Filled by listReceived, dialogUpdated and deleteWasChosen; read by prepareCompositeData and
     * the two getters.
     */
    private CZSAddModDeleteList entryList;

}
