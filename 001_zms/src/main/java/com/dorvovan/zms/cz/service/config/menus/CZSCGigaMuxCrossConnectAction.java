/*
 * Enables the optical cross-connect action when selection 0 is a GM6400 or GigaMux device, and
 * opens the GigaMux cross-connect dialog with that context. An unreachable device of either family
 * is disabled and its popup grayed out. Every other type stays disabled.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSGigaMuxCrossConnDialog;

import java.awt.event.ActionEvent;

public class CZSCGigaMuxCrossConnectAction extends CZFWAction {
	
    public CZSCGigaMuxCrossConnectAction(String name, CZSService service) {
        super(name, service);

        //context is dependent on the panel of the tree for this service
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        
        setActionFactoryType("OpticalCrossConnect");
    }

    protected void validate() {
    	
    	CZFWBaseObject obj = getContext().getSelection(0);
        
        // Defaults to disabled, so any type outside the two device families ends up unusable.
        setEnabled(false);

        //include all of the GigaMux test cases as valid, but disable during unreachable
        if(TypeUtils.isGM6400Device(obj.getType()) || 
        	TypeUtils.isGigaMuxDevice(obj.getType())) {
	        setEnabled(true);
	        // Reachability overrides the enable set just above, so an unreachable device ends
	        // disabled and grayed out.
	        if(obj.isUnreachable()){
	        	setGrayOutPopup(true);	
	        	setEnabled(false);
	        }
	        	
		}

    }

    protected void handleAction(ActionEvent e) {
    	
        CZFWContext context = getContext();
        new CZSGigaMuxCrossConnDialog(context, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
        
    }
}
