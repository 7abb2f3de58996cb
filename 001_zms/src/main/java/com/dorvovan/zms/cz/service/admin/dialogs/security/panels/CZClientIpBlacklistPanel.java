/*
 * Shows the client IP blacklist as a single-selection table of start and end addresses, with Add
 * and Delete buttons. Add opens an add dialog that fills ipData; if the dialog reports success, a
 * new entry with a handle under the root is sent to the admin service as an ADD request. Delete
 * sends one DELETE request for each selected row, carrying that row's blacklist id. This panel is
 * the response listener for every request, and update re-requests the list so the table shows the
 * server's current state after each response.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ClientipBlacklistHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWIPAddressComparator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWClientipBlacklist;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZAClientipBlackAddDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.ListSelectionModel;

/**
 * Class CZClientIpBlacklistPanel
 * 
 * 
 */
public class CZClientIpBlacklistPanel extends CZListConfigPanel implements CZSServiceResponseListener {

    /**
     * Constructor CZClientIpBlacklistPanel
     * 
     * @param op
     */
    public CZClientIpBlacklistPanel(int op, CZFWContext context, CZFWPanelContainer container, JDialog dlg) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.admin.", "properties.policy", op, "ClientipBlacklist", context, container, true, false);

        dialog = dlg;
        // With single selection, deleteWasChosen's loop handles at most one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Rows are not edited in place; the table is refreshed by the list request made in update.
     */
    protected void modifyRow(int row, BaseData data) {

    }

    protected java.util.Vector createTableRowVector(java.util.Vector recList) {

        Vector children = new Vector();
        String endIp = "";
        for (int count = 0; count < recList.size(); count++) {
            ADSClientipBlacklistData data = (ADSClientipBlacklistData) recList.elementAt(count);

            Vector child = new Vector();

            child.addElement(data.getClientiplistBegin().getCurrentValueAsString());

            // an end address of 0.0.0.0 is shown as empty
            endIp = data.getClientiplistEnd().getCurrentValueAsString();
            if (CZFWIPAddressComparator.compareIPString(endIp, IP_ADDR_ZERO) == 0) {
                endIp = "";
            }

            child.addElement(endIp);

            children.addElement(child);
        }

        return children;
    }

    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWListAndAddRemPanel#createHandle(int)
     */
    protected BaseHandle createHandle(int mode) {
        if (context == null) {
            return null;
        }

        CZFWBaseObject parent = context.getSelection(0);

        RootHandle rootHandle = (RootHandle) parent.getParentInstance("Root").getHandle();

        ClientipBlacklistHandle cmHandle = new ClientipBlacklistHandle();

        cmHandle.setParentHandle(rootHandle);

        return cmHandle;
    }

    /**
     * getStatus is read as soon as the dialog constructor returns; when it is false, nothing is
     * sent. On success the request is built from the values the dialog left in ipData.
     */
    protected void addWasChosen() {
        CZAClientipBlackAddDialog dlg;
        ClientipBlacklistHandle handle;
        CZFWContext tmpContext = new CZFWContext();

        CZFWClientipBlacklist model = new CZFWClientipBlacklist(ipData, new CZFWRoot());

        tmpContext.addSelection(model);

        dlg = new CZAClientipBlackAddDialog(tmpContext, dialog, CMD_ADD);
        Debug.trace("AdminService", 3, "ipData begin=" + ipData.getClientiplistBegin() + " end=" + ipData.getClientiplistEnd());
        if (!dlg.getStatus()) {
            return;
        }

        // Built from ipData and given a new handle before sending, so ipData stays a separate
        // working object for the next add.
        ADSClientipBlacklistData cmdata = new ADSClientipBlacklistData(ipData);

        handle = (ClientipBlacklistHandle) createHandle(CMD_ADD);
        cmdata.setHandle(handle);

        // send add request to server
        addClientipToList(cmdata);
    }

    /**
     * One handle is shared across iterations; the id is set again just before each row's request
     * is made. The double id is truncated to int, so 42.0 becomes 42.
     */
    protected void deleteWasChosen() {
        ClientipBlacklistHandle handle = (ClientipBlacklistHandle) createHandle(CMD_DELETE);
        ADSClientipBlacklistData rowData;
        CZFWContext context = this.getSelectedRowContext();
        CZFWBaseObject obj;
        double clientiplistId;
        for (int count = 0; count < context.getItemCount(); count++) {

            obj = context.getSelection(count);

            rowData = (ADSClientipBlacklistData) obj.getData();
            // set the blacklist entry id for the handle
            clientiplistId = rowData.getClientiplistId().getCurrentValue();

            handle.setClientipBlacklistId((int) clientiplistId);
            rowData.setHandle(handle);

            deleteClientipFromList(rowData);
        }
    }

    /**
     * Slot indexes 0 and 1 fix the button order; the labels must match LBL_ADD and LBL_DELETE for
     * actionPerformed to dispatch.
     */
    protected CZFWStandardButtonSet getButtonSet() {
        CZFWStandardButtonSet buttonSet = new CZFWStandardButtonSet(this);

        buttonSet.addButton(0, "Add", LBL_ADD);

        buttonSet.addButton(1, "Delete", LBL_DELETE);

        return buttonSet;
    }

    protected void addColumnsToTable() {
        // add the table headings
        table.addColumn("Client Host IP (start)", 0);
        table.addColumn("Client Host IP (end)", 1);
    }

    // override methods from super class to provide the type of models that
    // should be used.
    protected String getModelFactoryType() {

        return "clientipBlacklist";
    }

    protected BaseHandle getListRequestHandle() {
        return new RootHandle();
    }

    protected void listReceived(List listElements) {
        super.listReceived(listElements);
    }

    /**
     * Dispatches by command string; commands other than Add and Delete go to the superclass.
     */
    public void actionPerformed(ActionEvent event) {
        JButton button = (JButton) event.getSource();
        String command = event.getActionCommand();

        if (command.compareTo(LBL_ADD) == 0) {
            addWasChosen();
        }
        else if (command.compareTo(LBL_DELETE) == 0) {
            deleteWasChosen();
        }
        else {
            // some other action occurred, pass on to super class
            super.actionPerformed(event);
        }
    }// end method actionPerformed

    /**
     * Wraps the data in a request with a single element and an empty list; passing this as
     * listener routes the reply to update.
     */
    private void addClientipToList(ADSClientipBlacklistData data) {
        CZSServiceRequestElement el = new CZSServiceRequestElement(data, new ArrayList());
        CZSServiceRequest rq = new CZSServiceRequest();
        rq.setRequestType(ZMSRequestTypes.ADD);
        rq.add(el);

        CZSAdminService.instance().makeRequest(rq, this, ZMSRequestTypes.ADD);
    }

    /**
     * Same shape as addClientipToList, but with the DELETE request type.
     */
    private void deleteClientipFromList(ADSClientipBlacklistData data) {
        CZSServiceRequestElement el = new CZSServiceRequestElement(data, new ArrayList());
        CZSServiceRequest rq = new CZSServiceRequest();
        rq.setRequestType(ZMSRequestTypes.DELETE);
        rq.add(el);

        CZSAdminService.instance().makeRequest(rq, this, ZMSRequestTypes.DELETE);
    }

    /**
     * The list is requested again whatever the validator finds, so the table reloads after both
     * successful and failed replies.
     */
    public void update(CZSServiceResponse response) {
        // check the response back from the server
        CZFWServiceResponseValidator.isValid(this, response);

        // reload the list from the server
        this.makeListRequest();

    }

    /**
     * Owner window for the add dialog.
     */
    private JDialog dialog = null;

    // only used for add operation
    private ADSClientipBlacklistData ipData = new ADSClientipBlacklistData();

    private final static String LBL_ADD = "Add";

    private static final String LBL_DELETE = "Delete";

    private static final String PANEL_NAME_KEY = "ClientipBlacklistDlg";

    private static final int CMD_ADD = 1;

    private static final int CMD_DELETE = 2;

    /**
     * Compared with each end address so that a zero end address is shown as an empty cell.
     */
    public static final String IP_ADDR_ZERO = "0.0.0.0";
}
