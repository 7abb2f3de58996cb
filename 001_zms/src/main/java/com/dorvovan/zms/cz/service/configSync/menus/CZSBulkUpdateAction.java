package com.dorvovan.zms.cz.service.configSync.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.configSync.dialogs.CZSScheduledUpdateDialog;

import java.awt.event.ActionEvent;

/**
 * CZSBulkUpdateAction.
 * <br>
 */
public class CZSBulkUpdateAction extends CZFWAction {
	
	/**
	 * CZSBulkUpdateAction Constructor.
	 * <br>
	 *
	 * @param s the Label
	 */
	public CZSBulkUpdateAction(String s, CZSService service)
    {
        super(s, service);
        
        // The user must pass the validator, but validate() below never changes the state, so the
        // item stays enabled.
        needsUserValidation(true);
		setIncludeInPopup(false);
        setEnabled(true);
        
        //This is the key in the ActionFactory hashMap
        setActionFactoryType("BulkUpdate"); 
    }
    
	/**
	 * Fixed type code for this action; keep it distinct from other actions' codes.
	 */
	public byte getActionType() {
		return 91;
	}

    /** 
     * validate()
     * <br> Set whether or not the menu item can be selected.
     *
     */
    protected void validate()
    {      
    }
    
    /**
     * Instantiates and displays a Scheduled Update Dialog.
     * <br>
     * @param e the ActionEvent
     */
    protected void handleAction(ActionEvent e)
    {        
	    new CZSScheduledUpdateDialog(CZSConfigService.instance().getFrame());
    }
}
