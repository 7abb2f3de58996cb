/*
 * Menu action under factory type ManageOmciSchedules that is never included in the popup and is
 * switched on whatever the selection is. When fired, it opens the schedules dialog on the config
 * service frame.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciManageSchedulesDialog;

import java.awt.event.ActionEvent;

public class CZSOmciManageSchedulesAction extends CZFWAction 
{
    public CZSOmciManageSchedulesAction(String name, CZSService service) 
    {
        super(name, service);
        
        needsUserValidation(true);
        
        needsContextValidation(true);
        
        setIncludeInPopup(false);
        
        setEnabled(true);
        
        setGrayOutPopup(false);
        
        setActionFactoryType("ManageOmciSchedules");
    }
    
	/**
	 * Returns a fixed action-type byte.
	 */
	public byte getActionType() 
	{
		return 91;
	}

    /**
     * Ignores the context and resets enabled to true and gray-out to false on every validation.
     */
    protected void validate() 
    {
        setEnabled(true);        
        setGrayOutPopup(false);
    }

    protected void handleAction(ActionEvent e) 
    {
        new CZSOmciManageSchedulesDialog(getContext(), CZSConfigService.instance().getFrame());
    }
}
