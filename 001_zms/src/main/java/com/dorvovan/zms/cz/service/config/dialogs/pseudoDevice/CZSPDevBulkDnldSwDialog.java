/*
 * Sets up the bulk software download to all CPEs by overriding the hooks of the bulk action dialog
 * it extends. It supplies the software download panel, the help ID, the title text, the action
 * type, the display name and the apply button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevSwDnldPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPDevBulkDnldSwDialog extends CZSAbstractPDevBulkActionDialog {


	public CZSPDevBulkDnldSwDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);		
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		// The panel gets the attribute map, this dialog's type and the dialog itself. The
		// single-CPE software download dialog builds the same panel class.
		return new CZSPseudoDevSwDnldPanel(attrList, getDialogType(), this);
	}

    protected String getHelpID() {
        return "cpeBulkSwDnld";
    }
	
	protected String getTitlePrefix(){
		return "Download Software To All CPEs";
	}	
	
	protected String getActionType() {
		// This is a machine identifier, separate from the user-visible display name below.
		return "PDevBulkSwDnld";
	}
	
	protected String getActionDisplayName() {
		return "Software Download";
	}


    protected String getApplyButtonLabel() {
        return "Download";
    }
}
