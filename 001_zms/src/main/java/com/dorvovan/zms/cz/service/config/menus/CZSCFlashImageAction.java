/*
 * Offers the flash-image action only for a single, reachable card instance whose model marks flash
 * image as applicable, and opens the flash-image dialog for the current context. validate resets
 * the enabled and gray-out states, then derives them again from selection 0. A selection that is
 * not a card stays disabled. An applicable but unreachable card is disabled and its popup is
 * grayed out.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSFlashImageConfigDialog;

import java.awt.event.ActionEvent;

/**
 * <code>CZSCFlashImageAction</code> is a configuration action
 *  for flashing software images on cards.
 */
public class CZSCFlashImageAction extends CZFWAction {

	public CZSCFlashImageAction(String name, CZSService service) {
        super(name, service);

        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);

        setActionFactoryType("FlashImage");
    }

	
	public byte getActionType() {
		return 91;
	}

	
    protected void validate() {
    	    	
    	CZFWBaseObject obj = getContext().getSelection(0);
        
     	CZFWCard cardObj = null;
     	    	     	
	    // Anything other than a CZFWCard leaves cardObj null, which skips the checks below and
	    // keeps the action disabled.
	    if (obj instanceof CZFWCard) {
	    	cardObj = (CZFWCard)obj;
	    }
        
	    // Resetting here stops a gray-out set for an earlier unreachable card from sticking after
	    // the selection changes.
	    setGrayOutPopup(false);
	    setEnabled(false);
	    
	    if (cardObj != null){
	    
	    	boolean isObjectSpecificToUI = cardObj.isFlashImageApplicable();
		    // A single, reachable, applicable card instance gives true; the same card when
		    // unreachable gives false and is grayed out below.
		    setEnabled(	 getContext().isSingleItem() 		&&
		    			 getContext().containsOnlyInstances()&&
		    			!cardObj.isUnreachable() &&
		    			 isObjectSpecificToUI
		    			);
		    
		    //GUI exception rule
	        //treat unreachable flash image specifically by graying out the popup
		    if(isObjectSpecificToUI && cardObj.isUnreachable()) {
		    	setGrayOutPopup(true);
		    }
	    
	    }// eo if valid card object
	        
    } // eof validate()
 

    protected void handleAction(ActionEvent e) {
      
        String cmd 					= e.getActionCommand();
        CZFWContext context		 	= getContext();
        CZFWBaseObject obj       	= context.getSelection(0);
        String type              	= obj.getObjectType();
        
        // The dialog receives the whole context rather than the object looked up above.
        new CZSFlashImageConfigDialog(this.getContext(), CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);
    } // eof handleAction()
    
} // eo class CZSCFlashImageAction
