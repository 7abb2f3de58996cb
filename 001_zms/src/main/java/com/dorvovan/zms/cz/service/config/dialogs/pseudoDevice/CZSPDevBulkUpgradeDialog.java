/*
 * Sets up the bulk upgrade of all CPEs by overriding the bulk action dialog's hooks. It supplies
 * the upgrade panel, the help ID, the title text, the action type, the display name and the apply
 * button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevUpgradePanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPDevBulkUpgradeDialog extends CZSAbstractPDevBulkActionDialog {

	public CZSPDevBulkUpgradeDialog(
	        CZFWContext context,
	        JFrame parentFrame) {
		    super(context, parentFrame);		
	}

	protected CZFWBasePanel createPanel(Map attrList) {
		// This is the same upgrade panel the single-CPE upgrade dialog builds, so edits to it
		// reach both dialogs.
		return new CZSPseudoDevUpgradePanel(attrList, getDialogType(), this);
	}

    protected String getHelpID() {
        return "cpeBulkUpgrade";
    }

	protected String getTitlePrefix(){
		return "Upgrade All CPEs";
	}	
	
	/**
	 * Upgrade is a special file download - so the bulk file download action is used.
	 * @see com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSAbstractPDevBulkActionDialog#getActionType()
	 */
	protected String getActionType() {
		return "PDevBulkFileDnld";
	}
	
	protected String getActionDisplayName() {
		// The user sees "Upgrade" even though the action type is the bulk file download
		// identifier.
		return "Upgrade";
	}

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSAbstractPDevBulkActionDialog#
     *  getApplyButtonLabel()
     */
    protected String getApplyButtonLabel() {
        // The apply label matches the display name, so the button and the action wording agree.
        return "Upgrade";
    }
}
