package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.dialogs.security.panels.CZPasswordBlacklistPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This is the container for policys
 */
public class CZAPasswordBlacklistDialog extends CZFWBaseListPanelDialog {

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZAPasswordBlacklistDialog(CZFWContext context, JFrame parent, int dialogType) {
        // List dialog for the password blacklist, 500 wide by getDialogHeight().
        super(context, parent, "properties.policy", dialogType, prefs);

        setSize(500, getDialogHeight());
    }

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     */
    public CZAPasswordBlacklistDialog(CZFWContext context, JFrame parent) {
        // Type 0 is the default dialog type for this two-argument form.
        this(context, parent, CZFWBaseDialog.MOD);
    }

    protected int getDialogHeight() {
        return 600;
    }

    /**
     * Method to create the appropriate config panel for this dialog
     * @param attrList
     * @return CZFWBasePanel  - Returns the config panel
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        // The list request runs before the panel is returned, so the list is filled when the
        // dialog is first shown.
        CZPasswordBlacklistPanel p = new CZPasswordBlacklistPanel(dialogType, getContext(), this);

        p.makeListRequest();

        return p;
    }

    protected CZListConfigPanel getListConfigPanel() {
        return null;
    }

    protected CZFWBaseObject getActualParent() {
        // Needs a selection in the context; the parent instance of the first one is used.
        return getContext().getSelection(0).getParentInstance();
    }

    /**
     * Method to retrieve the dialog title
     */
    protected String getTitleString() {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy", "PasswordBlacklistDlg");
    }

    protected String getHelpID() {
        return "SecurityPolicyPasswordBlacklistConfig";
    }

    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
