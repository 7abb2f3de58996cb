/*
 * Enables SFP inventory management when selection 0 is a GigaMux device, and when run opens either
 * a region-wide or a per-device inventory dialog. validate checks only the device type and
 * reachability. handleAction chooses the dialog from the type string of the selected object's data
 * handle. Both dialogs are built and then shown explicitly with setVisible.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.inventory.CZSGigaMuxRegionSFPInventoryManagerDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.inventory.CZSGigaMuxSFPInventoryManagerDialog;

import java.awt.event.ActionEvent;

/**
 * <code>CZSCGigaMuxSFPInventoryManagerAction</code> is the configuration action
 *  for SFP (Small form-factor pluggable) transceivers inventory management of GigaMux devices.
 */


public class CZSCGigaMuxSFPInventoryManagerAction extends CZFWAction {

	public CZSCGigaMuxSFPInventoryManagerAction(String name, CZSService service) {
		
		super(name, service);
		// No starting enabled state is set here, so the enabled state comes from validate.
		setNeedsValidation(true);
    	setIncludeInPopup(true);
       setActionFactoryType("SFPInventoryManager");

	}
	
	protected void validate() {
    	
        CZFWBaseObject obj = getContext().getSelection(0);

        setEnabled(false);
        // Only GigaMux device types pass; an unreachable one ends disabled with its popup grayed
        // out.
        if (TypeUtils.isGigaMuxDevice(obj.getType())) {
	        	    
	        setEnabled(true);
	        if(obj.isUnreachable()){
	        	setGrayOutPopup(true);	        
	        	setEnabled(false);
	        	}
		
        }     
	}
	
    protected void handleAction(ActionEvent e) {
        
    	CZFWBaseObject obj = getContext().getSelection(0);
    	
    	//regions and subregions get the region-wide dialog
    	if (TypeUtils.isRegion(obj.getData().getHandle().getTypeAsString()) ||
    		TypeUtils.isSubRegion(obj.getData().getHandle().getTypeAsString())) 
    	{
			CZSGigaMuxRegionSFPInventoryManagerDialog dlg = new CZSGigaMuxRegionSFPInventoryManagerDialog(getContext(), CZSConfigService.instance().getFrame());
            dlg.setVisible(true);
    	}
    	else
    	{    		
    		CZSGigaMuxSFPInventoryManagerDialog dlg = new CZSGigaMuxSFPInventoryManagerDialog(getContext(), CZSConfigService.instance().getFrame());
            dlg.setVisible(true);
            
    	}
 				
	}

}
