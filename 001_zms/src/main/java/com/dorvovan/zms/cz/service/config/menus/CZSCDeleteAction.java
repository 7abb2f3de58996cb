package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;

/**
 * Starts the selected object's own delete dialog and passes the outcome on to the context's action
 * handler.
 */
public class CZSCDeleteAction extends CZFWAction implements CZFWNotifyListener
{
    public CZSCDeleteAction (String a_sActionText, CZSService a_service)
    {
        this (a_sActionText, null, null, a_service);        
    }

    public CZSCDeleteAction (String a_sActionText, Icon a_icon, String a_sTooltip, CZSService a_service)
    {
        super (a_sActionText, a_icon, a_sTooltip, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (true);
        setEnabled (false);
        setActionFactoryType ("Delete");                
    }


    public byte getActionType()
    {
        return 92;
    }


    /**
     * Expects a Vector from the delete dialog; anything else throws ClassCastException.
     */
    public void notify (Object a_obj)
    {   	            
    	//if the vector is filled then the user selected the delete button in the dialog
    	Vector deletedData = (Vector) a_obj;
    	if (deletedData.size() > 0)
    	{
			if (getContext().getActionHandler() != null)
			{
				getContext().getActionHandler().handleAction ("Delete-Complete");
			}
    	}
        //if the vector is empty then the user selected cancel, close, or x on the dialog
    	else
    	{
			if (getContext().getActionHandler() != null)
			{												
				getContext().getActionHandler().handleAction ("Delete-Cancelled");
			}
    	}    	    	
    }
    
    
    protected void validate()
    {
        CZFWBaseObject obj = getContext().getSelection (0);       
        setGrayOutPopup (false);
        // Multiple selections and non-instances are always disabled, before any reachability
        // check.
        if (!getContext().isSingleItem() ||   //enable only for a single item
            !getContext().containsOnlyInstances())  //that is an instance
        {
            setEnabled (false);
        }
        else if (obj.isDeleteApplicable() && 
        		obj.registeredToIgnoreState (this.getActionFactoryType()))
        {
        	// Objects registered to ignore state for "Delete" stay enabled even when unreachable.
        	setEnabled(true);
        }
        else
        {
        	setEnabled (obj.isDeleteApplicable() && !obj.isUnreachable());
        }
        
        // Graying follows reachability only, so an ignore-state object can be enabled and grayed
        // at once.
        if (obj.isDeleteApplicable() && obj.isUnreachable())
        {
            setGrayOutPopup (true);
        }
    }

    
    protected void handleAction (ActionEvent a_event)
    {
        if (getContext().getActionHandler() != null)
        {
            // The context is kept so notify() can report "Delete-Complete" or "Delete-Cancelled"
            // afterwards.
            getContext().getActionHandler().handleAction ("Not-Revert-Context");
        }

        CZFWBaseObject obj = getContext().getSelection (0);                        
        if (obj != null)
        {
            obj.popupDeleteDlg (getContext(), this);
        }
    }        

    /**
     * This method can be called directly to perform the
     * same action as would occur if the delete action
     * menu item is selected
     */
    public void handleDeleteAction(){
    	// Passes a null event; handleAction does not read it, so this is safe only while that
    	// stays true.
    	handleAction(null);
    }
}
