/*
 * Pseudo-device action that opens the config-script dialog; isActionSupported accepts only device
 * data that reports config-script support.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSPseudoDevExecCfgScriptDialog;

import java.awt.event.ActionEvent;

public class CZSPseudoDevExecCfgScriptAction extends CZSPseudoDeviceAbstractAction {

	public CZSPseudoDevExecCfgScriptAction(String name, CZSService service) {
		super("PseudoDevActivateSw", name, service);
	}
	
    /**
     * Null data counts as unsupported.
     */
    protected boolean isActionSupported(CSPseudoDeviceData devData) {
        if(devData!=null && devData.isExecCfgScriptSupported()) {
        	return true;
        }
        return false;
    }
	
    /**
     * The dialog opens only when pseudo-device data is present; otherwise the action does nothing.
     */
    protected void handleAction(ActionEvent e) {
    	CSPseudoDeviceData devData = getPseudoDeviceData();
    	if(devData!=null) {
        	new CZSPseudoDevExecCfgScriptDialog(getContext(), getService().getFrame());
    	}
    }
}
