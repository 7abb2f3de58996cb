package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

//A "cut" action for the configuration service; it is never enabled.
public class CZSCCutAction extends CZFWAction 
{    
    public CZSCCutAction (String a_sActionText, CZSService a_service)
    {
        // Unlike the four-argument constructor, this one skips the validation, popup, enabled and
        // factory-type setup.
        super (a_sActionText, null, null, a_service);        
    }        

    public CZSCCutAction (String a_sActionText, Icon a_icon, String a_sTooltip, CZSService a_service)
    {
        super (a_sActionText, a_icon, a_sTooltip, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (false);
        setEnabled (false);
        setActionFactoryType ("Cut");                
    }    
    	
    /**
     * Specifies the action type used by this class.
     * 
     * @return  The action type value
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWAction#getActionType()
	 */
    public byte getActionType()
    {
    	return 91;
    }
    
    
    /**
     * Identifies the conditions under which this action is valid.
     */
    protected void validate()
    {
        getContext().getSelection (0);
        // Always disabled whatever is selected.
        setEnabled (false);
    }

    
    
    /**
     * Executes the action.
     */
    protected void handleAction (ActionEvent a_event)
    {
        // Nothing is done when the action runs.
        a_event.getActionCommand();
    }    
}
