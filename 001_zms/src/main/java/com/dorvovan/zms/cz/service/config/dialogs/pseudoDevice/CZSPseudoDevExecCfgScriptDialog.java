/*
 * Sets up running a configuration script on one CPE by overriding the single-device action
 * dialog's hooks. It supplies the script panel, the help ID, the title prefix, an execute-script
 * action handle and the apply button label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels.CZSPseudoDevExecCfgScriptPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSPseudoDevExecCfgScriptDialog extends CZSAbstractPDevActionDialog {


	public CZSPseudoDevExecCfgScriptDialog(
		CZFWContext context,
		JFrame parentFrame) {
			super(context, parentFrame);
	}


	protected CZFWBasePanel createPanel(Map attrList) {
		
		// The bulk execute-script dialog builds this same panel class, so panel changes affect
		// both dialogs.
		return new CZSPseudoDevExecCfgScriptPanel(attrList, getDialogType(), this);
	}

	protected String getHelpID() {
	    return "cpeExecCfgScript";
    }

    
	protected String getTitlePrefix(){
		// The trailing space keeps this prefix apart from any text joined after it.
		return "Execute Config Script on CPE at ";
	}	
	
	protected PseudoDevActionHandle createPseudoDevActionHandle(PseudoDeviceHandle pDevH) {
		// A new execute-script handle is created from the given device handle on each call.
		return pDevH.createExecCfgScriptHandle();			
	}


    protected String getApplyButtonLabel() {
        return "Execute";
    }
}
