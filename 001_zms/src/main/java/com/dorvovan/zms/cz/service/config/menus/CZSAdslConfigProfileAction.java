package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

/**
 * The <code>CZSAdslConfigProfileAction</code> class is an Action class that 
 * will pop a dialog that will allow you to bulk modify the ADSL config 
 * profile of the selected ADSL physical lines.
 * 
 */
public class CZSAdslConfigProfileAction extends CZFWAction {


	/**
	 * <code>CZSAdslConfigProfileAction</code> is the constructor for this class
	 * 
	 * @param id - id to be associated with this action 
	 * @param service - reference to this action's parent service. 
	 */
    public CZSAdslConfigProfileAction(String id, CZSService service) {
        super(id, service);
        setActionFactoryType("AdslConfigProfile");
        setNeedsValidation(true);
        setIncludeInPopup(true);  
        setEnabled(false); // Default behavior until validate occurs.
    }

	/**
	 * Enables this action for a multiple selection of ADSL physical lines
	 */
    @Override
    protected void validate() {
    	
	  	//Initialize our validity status to be true
		boolean isContextValid = true;
	  	// Reachability is tracked separately from validity. A valid selection with an unreachable
	  	// line is greyed out instead of being hidden.
	  	boolean isContextReachable = true;
	  	
	  	//Only allow multiple selections 
		if(!getContext().isSingleItem() &&
			getContext().containsOnlyInstances()) {
			
			//Loop through all the objects
			for (int i = 0; (i < getContext().getItemCount() && isContextValid); i++) {
				
				//Get the current object
				CZFWBaseObject obj = getContext().getSelection(i);
	  	
			  	//Check if the type is a ADSL physical line
			  	isContextValid = (isContextValid && 
	  			  (obj.getType().equals("Adsl_Physical")));
	  	        
			  	isContextReachable = (isContextReachable && !obj.isUnreachable());
	  	                          
		  	}
		}
		else
			isContextValid = false;
	  	
	  	//Now set the enabled and grayOut properties
	  	setGrayOutPopup(false);
	  	// Reset first so the action ends disabled and not greyed out unless the selection proves
	  	// valid.
	  	setEnabled(false);
	  	if (isContextValid) {
	  		setEnabled(isContextReachable);   
	  		setGrayOutPopup(!isContextReachable);
	  	}
    }

    /**
     * @param e the event
     */
    protected void handleAction(ActionEvent e) {
		// Stops the action handler from reverting the selection context while the bulk dialog uses
		// it.
		getContext().getActionHandler().handleAction("Not-Revert-Context");
        //Pop the dialog (ADSL config profile)
        new CZSBulkModifyRequestMgr(
        	getService(),
        	getContext(),
        	"AdslConfigProfileTemplate");
    }

}
