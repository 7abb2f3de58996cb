/*
 * Sets up a database restore on one CPE by overriding the single-device action dialog's hooks. It
 * supplies the restore panel, the help ID, the title prefix, a restore action handle and the apply
 * button label, and it sets a window size.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevRestoreDbPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDeviceRestoreDbDialog extends CZSAbstractPDevActionDialog {

	public CZSPseudoDeviceRestoreDbDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);		
			// Called after super, so the 900-wide by 400-high size overrides whatever the base
			// constructor set.
			setSize(900,400);
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		return new CZSPseudoDevRestoreDbPanel(attrList, getDialogType(), this);
	}

	protected String getHelpID() {
	    return "cpeRestoreDb";
    }

    
	protected String getTitlePrefix(){
		return "Restore CPEs Database at ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		// Each call yields a fresh restore handle from the supplied pseudo-device handle.
		return pDevH.createRestoreDbHandle();			
	}


    protected String getApplyButtonLabel() {
        return "Restore";
    }	
}
