/*
 * Sets up a software download to one CPE by overriding the single-device action dialog's hooks. It
 * supplies the software download panel, the help ID, the title prefix, a software download action
 * handle and the apply button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevSwDnldPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDeviceDnldSwDialog extends CZSAbstractPDevActionDialog {
	public CZSPseudoDeviceDnldSwDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);		
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		// The bulk software download dialog uses the same panel class, so changes here reach both
		// dialogs.
		return new CZSPseudoDevSwDnldPanel(attrList, getDialogType(), this);
	}

	protected String getHelpID() {
	    return "cpeSwDnld";
    }
	protected String getTitlePrefix(){
		return "Download Software To CPE at ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		// The download-from-parent dialog also creates this handle when its menu action equals
		// "PseudoDeviceSwDnld".
		return pDevH.createSwDnldHandle();		
	}


    protected String getApplyButtonLabel() {
        return "Download";
    }
}
