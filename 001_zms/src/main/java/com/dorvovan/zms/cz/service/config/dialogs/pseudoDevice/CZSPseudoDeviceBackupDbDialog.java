/*
 * Sets up a database backup on one CPE by overriding the single-device action dialog's hooks. It
 * supplies the backup panel, the help ID, the title prefix, a backup action handle and the apply
 * button label. It also sets its own mode and window size.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevBackupDbPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDeviceBackupDbDialog extends CZSAbstractPDevActionDialog {

	public CZSPseudoDeviceBackupDbDialog(
		CZFWContext context,
		JFrame parentFrame) {
			// Unlike the other single-CPE dialogs here, this one passes CZFWBaseDialog.MOD to the
			// three-argument base constructor.
			super(context, parentFrame, CZFWBaseDialog.MOD);
			// This runs after super, so the 950-wide by 350-high size replaces any size set during
			// base construction.
			setSize(950, 350);
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		return new CZSPseudoDevBackupDbPanel(attrList, getDialogType(), this);
	}

	protected String getHelpID() {
	    return "cpeBackupDb";
    }

    
	protected String getTitlePrefix(){
		return "Backup CPEs Database at ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		// A backup handle is built from the pseudo-device handle for each request.
		return pDevH.createBackupDbHandle();			
	}


    protected String getApplyButtonLabel() {
        return "Backup";
    }
}
