package com.dorvovan.zms.cz.service.admin.dialogs.security;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This is the container for policys
 */
public abstract class CZAClientIpFilterlistDialog extends CZFWBaseListPanelDialog {

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZAClientIpFilterlistDialog(CZFWContext context, JFrame parent, int dialogType) {
        // Subclasses pick the panel; every type here shares the policy resource key and all-false
        // preferences.
        super(context, parent, "properties.policy", dialogType, prefs);
        
        setSize(500, getDialogHeight());
    }

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     */
    public CZAClientIpFilterlistDialog(CZFWContext context, JFrame parent) {
        this(context, parent, CZFWBaseDialog.MOD);
    }
    
    /**
     * Subclasses override this to change the height; the width stays fixed at 500.
     */
    protected int getDialogHeight() {
    	return 600;
    }
    
    /**
     * Method to create the appropriate config panel for this dialog
     * @param attrList
     * @return CZFWBasePanel  - Returns the config panel
     */
    protected abstract CZFWBasePanel createPanel(Map attrList);

    /**
     * Returns null, so no separate list config panel is used.
     */
    protected CZListConfigPanel getListConfigPanel() {
        return null;
    }

    /**
     * Uses the parent instance of the first selection, so a selection must exist when called.
     */
    protected CZFWBaseObject getActualParent() {
        return getContext().getSelection(0).getParentInstance();
    }

    /**
     * Method to retrieve the dialog title for the given resource key
     */
    protected String getTitleString(String key) {
        // Lets subclasses look up their own title key in the admin policy bundle.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.policy", key);
    }

    /**
     * Empty by default; subclasses give their own help ID.
     */
    protected String getHelpID() {
    	return "";
    }
    
    protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
}
