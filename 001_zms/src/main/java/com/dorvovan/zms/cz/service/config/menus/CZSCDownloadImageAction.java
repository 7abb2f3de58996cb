/*
 * Decides whether the download-image menu action is offered for the first selected object, and
 * opens the matching download dialog when it runs. The framework calls validate to set the enabled
 * and grayed-out popup states, then calls handleAction when the user picks the item. Both read
 * selection 0 from the shared context. GM6400 devices and cards are kept disabled, GigaMux devices
 * and cards get the GM3200 dialog, and every other object gets the generic dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSDownloadImageConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.gigamux.CZSGM3200DownloadImageConfigDialog;

import java.awt.event.ActionEvent;

public class CZSCDownloadImageAction extends CZFWAction {

	public CZSCDownloadImageAction(String name, CZSService service) {
        super(name, service);

        // Validation is requested and the action starts disabled, so it stays unusable until
        // validate has judged a selection.
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);

        setActionFactoryType("DownloadImage");
    }
	
	public byte getActionType() {
		return 91;
	}

    protected void validate() {
    	 
    	CZFWBaseObject obj = getContext().getSelection(0);
        
        //download image is not offered for 6400 devices and cards
    	if(TypeUtils.isGM6400Device(obj.getType()) || TypeUtils.isGM6400Card(obj.getType())) 
    	{
    		// GM6400 objects return before the gray-out flag is touched, so it keeps whatever
    		// value it already had.
    		setEnabled(false);
    	}
    	else
    	{
	    	boolean isObjectSpecificToUI = 	obj.isDownloadImageApplicable();     
	    		
	    	setGrayOutPopup(false);
	        // All four conditions must hold. For example, an applicable single instance that is
	        // unreachable gives false here and is grayed out below.
	        setEnabled(	isObjectSpecificToUI &&
	        			getContext().isSingleItem() &&
	        			getContext().containsOnlyInstances() &&	    	    	
		    	        !obj.isUnreachable()
		    	        );
	        
	        //GUI exception rule
	        //treat unreachable downloadImage specifically by graying out the popup
	        //...but only for objects which are flagged as being applicable
	        if(isObjectSpecificToUI && obj.isUnreachable()) {
	        	setGrayOutPopup(true);
	        }
    	}
    }

    protected void handleAction(ActionEvent e) {
        
    	CZFWBaseObject obj = getContext().getSelection(0);
        	
        if (TypeUtils.isGigaMuxDevice(obj.getType()) || TypeUtils.isGigaMuxCard(obj.getType()))
        {
        	// The GigaMux dialog gets 0 as its third argument, where the generic dialog gets
        	// CZFWBaseDialog.MOD.
        	new CZSGM3200DownloadImageConfigDialog(getContext(), CZSConfigService.instance().getFrame(), 0);
        }
        else
        {    
        	new CZSDownloadImageConfigDialog(getContext(), CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);
        }
    }
}
