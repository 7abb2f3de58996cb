package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ClientipWhitelistHandle;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWIPAddressComparator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.dialogs.security.panels.CZAClientipAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZAClientipAddDialog extends CZSimpleConfigDialog {

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZAClientipAddDialog(CZFWContext context, JDialog parent, int dialogType) {

        // The base dialog is always built as ADD, whatever type the caller passes in; the caller's
        // value is only kept in this class's own field.
        super(context, parent, CZFWBaseDialog.ADD, "properties.policy",
                new CZBaseConfigDialog.Preferences(true, false, false, false, false, false));
        this.context = context;

        // Pack first, then widen by 20 and heighten by 10, so the window gets a small margin
        // around its preferred size.
        pack();
        setSize(getWidth() + 20, getHeight() + 10);
        this.dialogType = dialogType;
        // The selected object's data is kept and edited directly, so a cancel or an accept shows
        // up in that same object once the dialog returns.
        ipData = (ADSEntityData) context.getFirst().getData();
        setVisible(true);
    }

    /**
     * Always returns true, because range checking is done in addWasChosen instead.
     */
    protected boolean isDataValid(BaseData newData) {
        return true;
    }

    /**
     * @return Returns the status.
     */
    public boolean getStatus() {
        // Starts as true, becomes true again once a range passes every check, and becomes false
        // when a check fails or Close is chosen.
        return status;
    }

    protected void addWasChosen() {

        setDialogType(CZFWBaseDialog.ADD);
        // The panel's attribute values go onto ipData first, and only then are the begin and end
        // addresses read back from it.
        clientipAddPanel.setAttributeValues(ipData);

        String startIp = "";
        String endIp = "";

        // Only whitelist and blacklist data carry a range; for any other data type both strings
        // stay empty and go through the format check.
        if (ipData instanceof ADSClientipWhitelistData) {
            startIp = ((ADSClientipWhitelistData) ipData).getClientiplistBegin().getCurrentValueAsString();
            endIp = ((ADSClientipWhitelistData) ipData).getClientiplistEnd().getCurrentValueAsString();
        } else if (ipData instanceof ADSClientipBlacklistData) {
            startIp = ((ADSClientipBlacklistData) ipData).getClientiplistBegin().getCurrentValueAsString();
            endIp = ((ADSClientipBlacklistData) ipData).getClientiplistEnd().getCurrentValueAsString();
        }

        CZFWIPTextField ipStartTxt = new CZFWIPTextField(startIp);
        CZFWIPTextField ipEndTxt = new CZFWIPTextField(endIp);

        status = true;

        // Each check after this one runs only while status is still true, so the user sees at most
        // one message per attempt.
        if (!ipStartTxt.isTextValid() || !ipEndTxt.isTextValid()) {
            status = false;
            CZFWOptionDialog.showInfo(this, getString("InvalidIpFormat"));
        }

        if (status) {
            if (CZFWIPAddressComparator.compareIPString(startIp, IP_ADDR_ZERO) == 0 &&
                    CZFWIPAddressComparator.compareIPString(endIp, IP_ADDR_ZERO) == 0) {
                status = false;
                CZFWOptionDialog.showInfo(this, getString("InvalidIpRange"));
            }
        }

        if (status) {
            if (CZFWIPAddressComparator.compareIPString(startIp, endIp) != -1 &&
                    CZFWIPAddressComparator.compareIPString(endIp, IP_ADDR_ZERO) != 0) {
                status = false;
                CZFWOptionDialog.showInfo(this, getString("StartIpShouldBeSmaller"));
            }
        }

        if (status) {
            // Closes the window only on success, leaving status true for getStatus.
            catchWindowClosing(null);
        }

    }

    protected void closeWasChosen() {
        // Zeroing both ends writes the same empty range that addWasChosen rejects, so the caller
        // can tell a cancel from an entry.
        if (ipData instanceof ADSClientipWhitelistData) {
            ((ADSClientipWhitelistData) ipData).setClientiplistBegin("0.0.0.0");
            ((ADSClientipWhitelistData) ipData).setClientiplistEnd("0.0.0.0");
        } else if (ipData instanceof ADSClientipBlacklistData) {
            ((ADSClientipBlacklistData) ipData).setClientiplistBegin("0.0.0.0");
            ((ADSClientipBlacklistData) ipData).setClientiplistEnd("0.0.0.0");
        }

        status = false;
        super.closeWasChosen();
    }

    protected String getString(String key) {
        // Message keys such as InvalidIpFormat are looked up in the admin bundle under
        // "properties.policy".
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy", key);
    }

    /**
     * Method to retrieve the dialog title which is used to set the Title
     * bar text and the info tip string of the dialog
     * @return String - the common name of the dialog
     */
    protected String getTitleString() {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy", "AddClientIp");
    }

    /**
     * Method to create an initialized data object
     * @return An appropriate data object
     */
    public BaseData createFakeData() {
        // createHandle returns null, so the data object here is wrapped around a null handle.
        return new ADSClientipWhitelistData((ClientipWhitelistHandle) createHandle());
    }

    /**
     * Method to create a new initialized data object from a user modified data
     * object
     */
    protected BaseData createDataObject() {
        return new ADSClientipWhitelistData((ClientipWhitelistHandle) createHandle());
    }

    /**
     * Method called to create the appropriate handle object
     */
    protected BaseHandle createHandle() {
        return null;
    }

    protected String getHelpID() {
        return "SecurityPolicyAddClientIp";
    }

    protected JPanel createButtonPanel() {


        buttonSet = createAddButtonSet();
        // The reset-to-default button is removed from the standard add button set.
        buttonSet.removeButton("CZFWStdBtn-ResetDefault");

        // The modal dialog is attached to the button set only when this dialog is modal.
        if (isModal()) {
            buttonSet.setModalDialog(this);
        }
        buttonPanel = new CZFWButtonPanel(buttonSet);

        return buttonPanel;
    }


    protected void postAddProcess(BaseData newData) {
        // After an add, this goes through closeWasChosen, which zeroes the range in ipData and
        // sets status to false.
        closeWasChosen();
    }

    protected boolean hasDataChanged() {
        // Always reports a change, so the framework never treats an add as a no-op.
        return true;
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        // The panel is kept in a field because addWasChosen later asks it to set its values on
        // ipData.
        clientipAddPanel = new CZAClientipAddPanel(attrList, getDialogType(), this);

        return clientipAddPanel;
    }

    protected Hashtable getApplicability() {
        return new Hashtable();

    }

    private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(true, false, false, false, false, false);

    private CZAClientipAddPanel clientipAddPanel;
    private boolean status = true;
    private int dialogType;
    private CZFWContext context;
    private static int ADD_ADD = 1;
    private static int MODIFY_ADD = 2;
    private static int MODIFY_MODIFY = 3;
    private static int MOD;
    private CZFWStandardButtonSet buttonSet;
    protected ADSEntityData ipData = null;
    /**
     * The all-zero address marks an unset end of the range; the checks compare against it and
     * Close writes it.
     */
    public static final String IP_ADDR_ZERO = "0.0.0.0";
}
