package com.dorvovan.zms.cz.service.admin.dialogs.role;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.admin.dialogs.common.CZASBaseSimpleDialog;
import com.dorvovan.zms.cz.service.admin.dialogs.role.panels.CZASRolePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Dialog for adding, modifying or viewing an operator record, built on the simple admin dialog
 * with the shared PREFERENCES flags.
 */
public class CZASRoleDialog extends CZASBaseSimpleDialog {

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZASRoleDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.operator", PREFERENCES);

    }

    /**
     * Public Constructor
     * @param context - The currently selected node context
     * @param parent - the parent frame of this dialog
     * @param dialogType - ADD_DIALOG, MODIFY_DIALOG ,VIEW_DIALOG
     */
    public CZASRoleDialog(CZFWContext context, JDialog parent, int dialogType) {
        super(context, parent, dialogType, "properties.operator", PREFERENCES);

    }

    /**
     * Method to create an initialized data object
     * @return An appropriate data object
     */
    public BaseData createFakeData() {
        // The handle is a fresh OperatorHandle with no parent, so this object only seeds the panel
        // with defaults; current group 1 and zero bad logins.
        ADSOperatorData rd = new ADSOperatorData(new OperatorHandle());

        rd.setCurrentGroup(1);
        rd.setBadLogins(0);

        return rd;
    }

    /**
     * Method to create a new initialized data object from a user modified data
     * object
     */
    protected BaseData createDataObject() {
        // Unlike createFakeData, this also sets re-authenticate to 1. The cast assumes
        // createHandle returns an OperatorHandle or null.
        ADSOperatorData op = new ADSOperatorData((OperatorHandle) createHandle());

        op.setCurrentGroup(1);
        op.setReAuthenticate(1);
        op.setBadLogins(0);

        return op;
    }

    /**
     * Method to create the appropriate config panel for this dialog
     * @param attrList
     * @return CZFWBasePanel  - Returns the config panel
     */
    protected CZFWBasePanel createPanel(Map attrList) {
        return new CZASRolePanel(attrList, getDialogType());
    }

    /**
     * Method called to create the appropriate handle object
     */
    protected BaseHandle createHandle() {
        // With no context there is no selection to read a handle from, so callers get null and
        // must handle it.
        if (context == null) {
            return null;
        }

        OperatorHandle handle;

        // Type 1 is treated as an add: the new handle hangs under the selected node's parent,
        // whose handle must be a RootHandle or the cast throws. Other types reuse the selected
        // node's own handle.
        if (getDialogType() == CZFWBaseDialog.ADD) {
            RootHandle rootHandle = (RootHandle) context.getSelection(0).getParent().getHandle();
            handle = new OperatorHandle();

            handle.setParentHandle(rootHandle);
        } else {
            handle = (OperatorHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

	public static void main (String args[]) {
		// A null context makes createHandle return null, so the dialog opens without any
		// selection.
		JDialog d = new CZASRoleDialog (null, new JFrame(), CZFWBaseDialog.ADD);
		d.setVisible(true);
	}

    private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, false, false, true, true, true);
}
