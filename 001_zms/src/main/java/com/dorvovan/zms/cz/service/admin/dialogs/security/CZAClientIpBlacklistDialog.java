package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.dialogs.security.panels.CZClientIpBlacklistPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This is the container for policys
 */
public class CZAClientIpBlacklistDialog extends CZAClientIpFilterlistDialog {

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZAClientIpBlacklistDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType);
        
        // Runs after the parent constructor has already sized the dialog; getDialogHeight may be
        // overridden, otherwise 600.
        setSize(500, getDialogHeight());
    }

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     */
    public CZAClientIpBlacklistDialog(CZFWContext context, JFrame parent) {
        // Type 0 is the default dialog type for this two-argument form.
        this(context, parent, CZFWBaseDialog.MOD);
    }

    /**
     * Method to create the appropriate config panel for this dialog
     * @param attrList
     * @return CZFWBasePanel  - Returns the config panel
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        // Passes this dialog twice, in two separate roles the panel takes. The list request is
        // made before the panel is returned, so it is loaded when shown.
        CZClientIpBlacklistPanel p = new CZClientIpBlacklistPanel(dialogType,getContext(), this, this);
        p.makeListRequest();
        return p;
    }

    /**
     * Method to retrieve the dialog title
     */
    protected String getTitleString() {
        return super.getTitleString("ClientipBlacklistDlg");
    }

    protected String getHelpID() {
    	return "SecurityPolicyClientipBlacklistConfig";
    }
    
	/**
	 * Hides the parent field of the same name; the parent constructor still passes its own prefs,
	 * so this one is not the value used.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
