/*
 * Bulk dialog that downloads a file to every CPE under the selected node. Unlike the other bulk
 * dialogs, its form is a file download panel rather than a message. It uses action type
 * "PDevBulkFileDnld" and a "Download" label on the Apply button.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevFileDnldPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPDevBulkDnldFileDialog extends CZSAbstractPDevBulkActionDialog {


    public CZSPDevBulkDnldFileDialog(CZFWContext context, JFrame parent) {
        // Keeps the base dialog's size, which is 50 pixels wider than the base default.
        super(context, parent);

    }
    
    protected CZFWBasePanel createPanel(Map attrList) {

        return new CZSPseudoDevFileDnldPanel(attrList, getDialogType(), this);
    }

    protected String getHelpID() {
        return "cpeBulkFileDnld";
    }

    protected String getTitlePrefix() {
        return "Download File To All CPEs";
    }
    protected String getActionType() {
        return "PDevBulkFileDnld";
    }
    
    protected String getActionDisplayName() {
        // Appears in the start line and in each per-task status line of the log window.
        return "File Download";
    }
    
    protected String getApplyButtonLabel() {
        return "Download";
    }
    

}
