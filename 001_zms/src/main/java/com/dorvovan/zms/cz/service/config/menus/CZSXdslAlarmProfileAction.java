package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;

import java.awt.event.ActionEvent;

/**
 * The <code>CZSXdslAlarmProfileAction</code> class is an Action class that 
 * will pop a dialog that will allow you to bulk modify a alarm-profile(s).
 * 
 */
public class CZSXdslAlarmProfileAction extends CZFWAction {

	/**
	 * <code>CZSXdslAlarmProfileAction</code> is the constructor for this class
	 * 
	 * @param id - id to be associated with this action 
	 * @param service - reference to this action's parent service. 
	 */
    public CZSXdslAlarmProfileAction(String id, CZSService service) {
        super(id, service);
        setActionFactoryType("XdslAlarmProfile");
        setNeedsValidation(true);
        setIncludeInPopup(true);  
        setEnabled(false); // Default behavior until validate occurs.
    }

	/**
	 * Enables this action for a multiple selection of xDSL physical lines of the same type
	 */
    protected void validate() {
 
		boolean isContextReachable = true;
		
		// containsSameType makes sure every selected line maps to the one template chosen in
		// handleAction.
		boolean isContextValid = !getContext().isSingleItem() &&
	        	getContext().containsOnlyInstances() &&
        		getContext().containsSameType();
		
		// This stops early once validity fails. In that case isContextReachable is not used.
		for (int i = 0; (i < getContext().getItemCount() && isContextValid); i++) {
	  		
			CZFWBaseObject obj = getContext().getSelection(i);

	  		isContextValid = (isContextValid &&  
	  	  			 (obj.getType().equals("Adsl_Physical") ||
	  	  			  obj.getType().equals("Vdsl_Physical") ||	  	  			
	  	  			  obj.getType().equals("DSL_Physical")));
	  	    isContextReachable = (isContextReachable && !obj.isUnreachable());
	  	  }
		  	// Reset first. Only a valid selection turns the action on, or leaves it greyed out
		  	// when any line is unreachable.
		  	setGrayOutPopup(false);
		  	setEnabled(false);
		  	if (isContextValid) {
		  	       setEnabled(isContextReachable);
		           setGrayOutPopup(!isContextReachable);
		  	}  
		}

	    /**
	     * @param e the ActionEvent
	     */
	    protected void handleAction(ActionEvent e) {
			getContext().getActionHandler().handleAction("Not-Revert-Context");
	        //Pop the dialog (alarm-profile)
	        String tmplType;
	        
	        // The template is chosen from the first item alone. This relies on validate having
	        // required all items to share one type.
	        if (getContext().getFirst().getType().equals("Adsl_Physical")) {
	        	tmplType = "AdslAlarmProfileTemplate";
	        }
	        else if (getContext().getFirst().getType().equals("Vdsl_Physical")) {
	        	tmplType = "VdslAlarmProfileTemplate";
	        }
	        else {
	        	// Any other type reaching here is DSL_Physical, the last type validate accepts.
	        	tmplType = "DslAlarmProfileTemplate";
	        }

	        new CZSBulkModifyRequestMgr(
	        		getService(),
	        		getContext(),
	        		tmplType);
	    }
}
