package com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.gr303Crv.panels.CZSCrvListPanel;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A dialog that displays a list of GR303 CRVs.
 */
public class CZSCrvListDialog extends CZFWBaseListPanelDialog {

    /**
     * Creates a new CZSCrvListDialog from a JDialog
     * 
     * @gen.not
     */
    public CZSCrvListDialog(CZFWContext context, JDialog parent) {
        // Both constructors pass the same static prefs object, so every CRV list dialog shares one
        // set of preferences; changing a flag there changes both entry points.
        super(context, parent, "properties.gr303Crv", prefs);
    }

    /**
     * Creates a new CZSCrvListDialog from a Frame
     * 
     * @gen.not
     */
    public CZSCrvListDialog(CZFWContext context, JFrame parent) {
        super(context, parent, "properties.gr303Crv", prefs);
    }

    /**
     * Returns the list dialog height
     * 
     * @return The list dialog height
     */
    protected int getDialogHeight() {
        return 550;
    }

    /**
     * Creates the panel that holds the CRV list
     * 
     * @return CZListConfigPanel
     */
    protected CZListConfigPanel getListConfigPanel() {
        return new CZSCrvListPanel(getDialogType(), getContext(), this);
    }

    /**
     * Get the actual parent of the CRV. This will be used to determine the
     * panels that should appear within the actual dialog
     * 
     * @return CZFWBaseObject
     */
    protected CZFWBaseObject getActualParent() {
        // Uses only the first selected object and returns its parent, so the selection must hold
        // at least one object that has a parent.
        return getContext().getSelection(0).getParent();
    }

    /**
     * Creates the Title for the Dialog
     * 
     * @return String The title
     */
    protected String getTitleString() {
        // The title comes from the "properties.gr303Crv" resource bundle, so the
        // "CRVListDialogTitle" key must exist there.
        return getResourceString("CRVListDialogTitle");
    }

    /**
     * Get the help id for this dialog
     * 
     * @return String The help id
     */
    protected String getHelpID() {
        return "Gr303CRV";
    }

    // The preferences for this dialog
    protected final static CZBaseConfigDialog.Preferences prefs =
            new CZBaseConfigDialog.Preferences(false, true, false, false, true,
                    true);
}
