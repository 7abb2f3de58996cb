/*
 * Sets up a file download to one CPE by overriding the single-device action dialog's hooks. It
 * supplies the file download panel, the help ID, the title prefix, a file download action handle
 * and the apply button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevFileDnldPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDeviceDnldFileDialog extends CZSAbstractPDevActionDialog {

	public CZSPseudoDeviceDnldFileDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);		
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		// The file download panel receives this dialog's type and a reference to the dialog.
		return new CZSPseudoDevFileDnldPanel(attrList, getDialogType(), this);
	}

    
	protected String getHelpID() {
	    return "cpeFileDnld";
    }
	protected String getTitlePrefix(){
		return "Download File To CPE At ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		// This is the same handle the download-from-parent dialog falls back to when its menu
		// action is not the software download one.
		return pDevH.createFileDnldHandle();			
	}


    protected String getApplyButtonLabel() {
        return "Download";
    }
}
