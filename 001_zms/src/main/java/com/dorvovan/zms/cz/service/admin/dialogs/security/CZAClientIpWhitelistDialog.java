package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.dialogs.security.panels.CZClientIpWhitelistPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * Stands alone rather than extending CZAClientIpFilterlistDialog, so changes to that base do not
 * reach this class.
 */
public class CZAClientIpWhitelistDialog extends CZFWBaseListPanelDialog {

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZAClientIpWhitelistDialog(CZFWContext context, JFrame parent, int dialogType) {
        // Sized here once more after the parent constructor, 500 wide by getDialogHeight().
        super(context, parent, "properties.policy", dialogType, prefs);
        
        setSize(500, getDialogHeight());
    }

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     */
    public CZAClientIpWhitelistDialog(CZFWContext context, JFrame parent) {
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
    	// The list request is made before the panel is returned, so it is filled when the dialog
    	// appears.
    	CZClientIpWhitelistPanel p = new CZClientIpWhitelistPanel(dialogType,getContext(), this, this);
        p.makeListRequest();
        return p;

    }

    protected CZListConfigPanel getListConfigPanel() {
        return null;
    }

    protected CZFWBaseObject getActualParent() {
        return getContext().getSelection(0).getParentInstance();
    }

    /**
     * Method to retrieve the dialog title
     */
    protected String getTitleString() {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy", "ClientipWhitelistDlg");
    }

    protected String getHelpID() {
    	return "SecurityPolicyClientipWhitelistConfig";
    }
    
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
