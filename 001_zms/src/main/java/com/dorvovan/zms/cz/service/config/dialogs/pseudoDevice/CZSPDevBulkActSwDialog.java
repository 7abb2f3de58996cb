/*
 * Bulk dialog that activates software on every CPE under the selected node. It fills the base
 * hooks with a yes/no message panel, help ID "cpeBulkActSw", action type "PDevBulkActSw" for the
 * bulk handle, and an "Activate" label on the Apply button.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSMessagePanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPDevBulkActSwDialog extends CZSAbstractPDevBulkActionDialog {


    public CZSPDevBulkActSwDialog(CZFWContext context, JFrame parent) {
        super(context, parent);

        // Adds another 75 pixels on top of the base's 50. This runs after the base constructor has
        // already made the dialog visible.
        setSize(getWidth() + 75, getHeight());

    }

    protected CZFWBasePanel createPanel(Map attrList) {
        return new CZSMessagePanel(attrList, getDialogType(), this, "Do you want to activate software on all CPEs under the selected node?");
    }

    protected String getHelpID() {
        return "cpeBulkActSw";
    }

    protected String getTitlePrefix() {
        return "Activate Software On All CPEs";
    }
    protected String getActionType() {
        return "PDevBulkActSw";
    }
    /**
     * Used in the status log, for example "Activate Software completed successfully for T1".
     */
    protected String getActionDisplayName() {
        return "Activate Software";
    }
    
    protected String getApplyButtonLabel() {

        return "Activate";
    }
    
}
