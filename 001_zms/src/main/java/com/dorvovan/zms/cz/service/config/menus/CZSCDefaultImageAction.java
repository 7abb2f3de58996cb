/*
 * A popup action that opens the default-image configuration dialog, in modify mode, for the
 * selected card. validate first rules out the GigaMux, GM-6400 and Mx1U device and card types. It
 * then enables the action only for a single selected instance that supports a default image and is
 * reachable. An object that supports a default image but is unreachable gets a greyed-out popup
 * entry. handleAction passes the whole context and the configuration service frame to the dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSCardDefaultImageConfigDialog;

import java.awt.event.ActionEvent;

public class CZSCDefaultImageAction extends CZFWAction 
{   
    public CZSCDefaultImageAction (String a_sActionText, CZSService a_service)
    {
        super (a_sActionText, a_service);
        
        setNeedsValidation (true);
        setIncludeInPopup (true);
        setEnabled (false);
        setActionFactoryType ("DefaultImage");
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
        CZFWBaseObject obj = getContext().getSelection (0);
        
        // For these excluded types setGrayOutPopup is not called, so the grey-out flag stays as
        // the last validate left it.
        if ((TypeUtils.isGigaMuxDevice(obj.getType())) ||
                (TypeUtils.isGigaMuxCard(obj.getType())) ||
                (TypeUtils.isGM6400Device(obj.getType())) || 
                (TypeUtils.isGM6400Card(obj.getType())) ||
                (TypeUtils.isMx1U(obj.getType())))
        {
            setEnabled (false);
        }
        else
        {       
            setGrayOutPopup (false);
            // All four tests must hold. For example, a reachable applicable card in a two-item
            // selection is disabled because isSingleItem fails.
            setEnabled (obj.isDefaultImageApplicable() && 
                    getContext().isSingleItem() && 
                    getContext().containsOnlyInstances() && 
                    !obj.isUnreachable());
                    
            // Greying out is tied only to applicability and unreachability, not to the single-item
            // or instance-only tests.
            if (obj.isDefaultImageApplicable() && obj.isUnreachable())
            {
                setGrayOutPopup (true);
            }        
        }
    }

    
    /**
     * Executes the action
     * 
     * @param a_event    The ActionEvent generated on the selected action
     */    
    protected void handleAction (ActionEvent a_event)
    {        
    	a_event.getActionCommand();
    	CZFWContext context = getContext();
    	CZFWBaseObject obj = context.getSelection(0);
    	obj.getObjectType();
    	
    	// CZFWBaseDialog.MOD opens the dialog in modify mode; the dialog reads the selection from
    	// the context, and no reference to it is kept.
    	new CZSCardDefaultImageConfigDialog (getContext(), CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);                               
    }        
}
