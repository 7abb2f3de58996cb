/*
 * Shows the client IP whitelist as a two-column table of start and end addresses and lets the user
 * add or delete ranges. Add opens an address dialog bound to the shared ipData object and, when it
 * is accepted, sends a data object built from ipData as an ADD request. Delete sends one DELETE
 * request per selected row, carrying that row's id. Both requests go through the admin service
 * with this panel as listener, so each response lands in update, which validates it and asks for
 * the list again; received lists become table rows in createTableRowVector.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ClientipWhitelistHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWIPAddressComparator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWClientipWhitelist;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.security.CZAClientipAddDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;

public class CZClientIpWhitelistPanel extends CZListConfigPanel 
implements CZSServiceResponseListener {

    /********************************************************************************************************
     * Creates the list panel and restricts the table to single-row selection                               *
     ********************************************************************************************************/
    public CZClientIpWhitelistPanel(int command, CZFWContext initialContext, 
                                    CZFWPanelContainer container, JDialog newDialog) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.admin.", "properties.policy", 
              command, "ClientipWhitelist", initialContext, container, true, false);
        // Kept as the owner window for the add dialog opened in addWasChosen.
        dialog = newDialog;

        table.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    }

    protected void modifyRow(int row, BaseData data) {
    // don't need to do anything here - this list is non-editable
    }

    /***********************************************************************************
     * createTableRowVector creates the Vector of information to be put into the table *
     ***********************************************************************************/
    protected Vector createTableRowVector(Vector dataList) {
        // Each inner Vector is one table row whose element order must match the columns from
        // addColumnsToTable: start address first, end address second.
        Vector children = new Vector();
        String endIp = "";

        for (int i = 0; i < dataList.size(); i++) {
            ADSClientipWhitelistData entry = 
                (ADSClientipWhitelistData)dataList.elementAt(i);

            Vector child = new Vector();
            child.addElement(   // get the IP Address Begin
                entry.getClientiplistBegin().getCurrentValueAsString());
            // handle when ip addr end is 0.0.0.0, show nothing here
            endIp = entry.getClientiplistEnd().getCurrentValueAsString();
            if (CZFWIPAddressComparator.compareIPString(endIp, IP_ADDR_ZERO) == 0) {
                endIp = "";
            }
            child.addElement(endIp);  // get the IP Address End
            children.addElement(child);
        }

        return children;
    }

    /**
     * Returns null when the panel has no context; otherwise builds a whitelist handle whose parent
     * is the Root handle found above the first object in the context. The type argument does not
     * change the result, so add and delete get the same kind of handle.
     */
    protected BaseHandle createHandle(int type) {
        if (context == null) {
            return null;
        }

        // Get the handle for this object
        RootHandle rootHandle = (RootHandle)context.getSelection(0).getParentInstance("Root").getHandle();
        ClientipWhitelistHandle handle = new ClientipWhitelistHandle();

        handle.setParentHandle(rootHandle);

        return handle;
    }

    protected void addWasChosen() {
        // The dialog gets its own context, holding a whitelist model object wrapped around ipData
        // under a new root.
        CZFWContext dialogContext = new CZFWContext();

        CZFWClientipWhitelist whitelist = 
            new CZFWClientipWhitelist(ipData, new CZFWRoot());
        dialogContext.addSelection(whitelist);

        CZAClientipAddDialog dlg = 
            new CZAClientipAddDialog(dialogContext, dialog, CMD_ADD);
        Debug.trace(	"AdminService", 3, 
        				"ipData begin="+ipData.getClientiplistBegin()+" end="+ipData.getClientiplistEnd());
        // A false status means the dialog was not accepted, so no request is sent.
        if (dlg.getStatus() == false) {
            return;
        } else
        {
        	// A new data object is built from ipData and given a handle under the context's Root
        	// before the ADD request is sent.
        	ADSClientipWhitelistData data = new ADSClientipWhitelistData(ipData);
            ClientipWhitelistHandle handle = (ClientipWhitelistHandle)createHandle(CMD_ADD);
            data.setHandle(handle);
            addClientipToList(data);
            return;
        }
   }

    protected void deleteWasChosen() {
        // One handle is built before the loop; for each selected row it is given that row's id and
        // attached to the row's data before the row's DELETE request is sent. The table allows
        // only single selection, so normally there is one row.
        ClientipWhitelistHandle handle = (ClientipWhitelistHandle)createHandle(CMD_DELETE);

        CZFWContext context = getSelectedRowContext();
        for (int i = 0; i < context.getItemCount(); i++) {
            CZFWBaseObject obj = context.getSelection(i);
            ADSClientipWhitelistData rowData = (ADSClientipWhitelistData)obj.getData();
            // The id is held as a double and truncated to int for the handle, e.g. 42.0 becomes
            // 42.
            double id = rowData.getClientiplistId().getCurrentValue();
            handle.setClientipWhitelistId((int)id);
            rowData.setHandle(handle);
            deleteClientipFromList(rowData);
        }  // for
    }

    protected CZFWStandardButtonSet getButtonSet() {
        CZFWStandardButtonSet buttonSet = new CZFWStandardButtonSet(this);

        // actionPerformed matches these labels against each event's action command.
        buttonSet.addButton(0, LBL_ADD, LBL_ADD);
        buttonSet.addButton(1, LBL_DELETE, LBL_DELETE);

        return buttonSet;
    }

    protected void addColumnsToTable() {
        // Column order matches the element order built in createTableRowVector.
        table.addColumn("Client Host IP (start)", 0); 	// col 0
        table.addColumn("Client Host IP (end)", 1); 	// col 1
    }

    protected String getModelFactoryType() {
        return "clientipWhitelist";
    }

    /**
     * The list request uses a new bare RootHandle, unlike add and delete, whose handles sit under
     * the context's Root.
     */
    protected BaseHandle getListRequestHandle() {
        return new RootHandle();
    }

    protected void listReceived(List list) {
        super.listReceived(list);
    }

    public void actionPerformed(ActionEvent e) {
        JButton source = (JButton)e.getSource();
        String str = e.getActionCommand();

        // Commands other than Add and Delete fall through to the parent panel.
        if (str.compareTo(LBL_ADD) == 0) {
            addWasChosen();
        } else if (str.compareTo(LBL_DELETE) == 0) {
            deleteWasChosen();
        } else {
            super.actionPerformed(e);
        }

    }

    /**
     * Wraps the entry in a single-element ADD request with an empty list; passing this panel as
     * listener routes the server response to update.
     */
    private void addClientipToList(ADSClientipWhitelistData opd) {
        CZSServiceRequestElement e = 
            new CZSServiceRequestElement(opd, new ArrayList());

        CZSServiceRequest request = new CZSServiceRequest();
        request.setRequestType(ZMSRequestTypes.ADD);
        request.add(e);
        CZSAdminService.instance().makeRequest(request, this, 
                                               ZMSRequestTypes.ADD);
    }

    /**
     * Same request shape as addClientipToList, but typed DELETE.
     */
    private void deleteClientipFromList(ADSClientipWhitelistData opd) {
        CZSServiceRequestElement e = 
            new CZSServiceRequestElement(opd, new ArrayList());

        CZSServiceRequest request = new CZSServiceRequest();
        request.setRequestType(ZMSRequestTypes.DELETE);
        request.add(e);
        CZSAdminService.instance().makeRequest(request, this, 
                                               ZMSRequestTypes.DELETE);
    }

    /**
     * Runs after each add or delete response: the response goes through the shared validator, then
     * the whole list is requested again so the table shows the server's current entries.
     */
    public void update(CZSServiceResponse response) {
        CZFWServiceResponseValidator.isValid(this, response);
        
        makeListRequest();
    }

    private JDialog dialog = null;
    /**
     * The same instance is passed to every add dialog this panel opens.
     */
    private ADSClientipWhitelistData ipData = new ADSClientipWhitelistData(); 
    private static final int CMD_ADD = 1;
    private static final int CMD_DELETE = 2;

    /**
     * End address that the table shows as a blank cell.
     */
    public static final String IP_ADDR_ZERO = "0.0.0.0";
    private static final String LBL_ADD = "Add";
    private static final String LBL_DELETE = "Delete";
    private static final String PANEL_NAME_KEY = "ClientipWhitelistDlg";

}
