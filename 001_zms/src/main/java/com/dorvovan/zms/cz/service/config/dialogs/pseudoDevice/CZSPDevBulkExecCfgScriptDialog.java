/*
 * Sets up the bulk run of a configuration script on all CPEs by overriding the bulk action
 * dialog's hooks. It supplies the script panel, the help ID, the title text, the action type, the
 * display name and the apply button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevExecCfgScriptPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPDevBulkExecCfgScriptDialog extends CZSAbstractPDevBulkActionDialog {


	public CZSPDevBulkExecCfgScriptDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);		
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		// The single-CPE execute-script dialog reuses the same panel class, so a change to that
		// panel affects both dialogs.
		return new CZSPseudoDevExecCfgScriptPanel(attrList, getDialogType(), this);
	}

    protected String getHelpID() {
        return "cpeBulkExecCfgScript";
    }
	
	protected String getTitlePrefix(){
		return "Execute Configuration Script On All CPEs";
	}	
	
	protected String getActionType() {
		// This identifier is distinct from the display text that getActionDisplayName returns.
		return "PDevBulkExecCfgScript";
	}
	
	protected String getActionDisplayName() {
		return "Execute Configuration Script";
	}


    protected String getApplyButtonLabel() {
        return "Execute";
    }
}
