/*
 * Bulk dialog that backs up the database of every CPE under the selected node. It supplies a
 * confirmation message panel, help ID "cpeBulkBackupDb", action type "PDevBulkBackupDb", and a
 * "Backup" label on the Apply button.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSMessagePanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPDevBulkBackupDbDialog  extends CZSAbstractPDevBulkActionDialog {


    public CZSPDevBulkBackupDbDialog(CZFWContext context, JFrame parent) {
        super(context, parent);

        // A fixed width of 500 replaces the base's widened width, and the height is kept. This
        // runs after the dialog is already visible.
        setSize(500, getHeight());

    }


    protected CZFWBasePanel createPanel(Map attrList) {

        return new CZSMessagePanel(attrList, getDialogType(), this, "Do you want to backup all CPEs under the selected node?");
    }

    protected String getHelpID() {
        return "cpeBulkBackupDb";
    }

    /**
     * Used as the whole title, or followed by the CPE description when the selection is physical.
     */
    protected String getTitlePrefix() {
        return "Backup Databases Of All CPEs";
    }
    protected String getActionType() {
        return "PDevBulkBackupDb";
    }
    
    protected String getActionDisplayName() {
        return "Backup Database";
    }
    
    protected String getApplyButtonLabel() {

        return "Backup";
    }


    
}
