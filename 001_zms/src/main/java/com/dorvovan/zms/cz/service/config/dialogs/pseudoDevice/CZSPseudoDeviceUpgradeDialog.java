/*
 * Sets up the upgrade of one CPE by overriding the single-device action dialog's hooks. It
 * supplies the upgrade panel, the help ID, the title prefix, an upgrade action handle and the
 * apply button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevUpgradePanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDeviceUpgradeDialog extends CZSAbstractPDevActionDialog {

	public CZSPseudoDeviceUpgradeDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);		
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		// The bulk upgrade dialog constructs this same panel class, so panel edits affect both
		// dialogs.
		return new CZSPseudoDevUpgradePanel(attrList, getDialogType(), this);
	}

	protected String getHelpID() {
	    return "cpeUpgrade";
    }

    
	protected String getTitlePrefix(){
		// The title describes the upgrade as a download followed by activation.
		return "Download and Activate Software On CPE ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		// Unlike the bulk upgrade, which uses the file download action type, this dialog asks the
		// device handle for a dedicated upgrade handle.
		return pDevH.createUpgradeHandle();			
	}


    protected String getApplyButtonLabel() {
        return "Upgrade";
    }
}
