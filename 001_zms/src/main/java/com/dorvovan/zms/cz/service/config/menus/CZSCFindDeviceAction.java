package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.find.CZSFindDeviceDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * Find Device dialog for a single selected region or device.
 */
public class CZSCFindDeviceAction extends CZFWAction {


	public CZSCFindDeviceAction(String name, CZSService service) {
    	
        this(name, null, null, service);    
        	
    } // eof CZSCFindDeviceAction()
    
    
	public CZSCFindDeviceAction(String name, Icon icon, String tooltip, CZSService service) {
    	
    	 super(name, icon, tooltip, service);

        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(true);

        //perform actions related to device which were filtered and are returned in a dialog
        setActionFactoryType("FindDevice");
        
     } // eof CZSCFindDeviceAction()
    
    
    
	protected void validate() {
    	
        CZFWBaseObject obj = getContext().getSelection(0);
 
        setGrayOutPopup(false);
        
        boolean valid = false;
        // A substring match, so any super type that contains "Region" or "Device" qualifies.
        if( obj.getSuperType().indexOf("Region")>=0 || obj.getSuperType().indexOf("Device")>=0){
        	valid = getContext().isSingleItem();
        }
        
        //a single region or device selection enables the action
        if (valid) {
        	setEnabled(true);
        	// A valid selection is both enabled and grayed in the popup, unlike the unreachable
        	// rule in the other actions.
        	setGrayOutPopup(true);
        }
        else {		
        	//disable both the popup menu item and the toolbar item
        	setEnabled(false);
        }

    } // eof validate()
    
    

    protected void handleAction(ActionEvent e) {
      
    	new CZSFindDeviceDialog(getService().getFrame(), getContext());
    	
    } // eof handleAction()
    
} // eof CZSCFindDeviceAction()
