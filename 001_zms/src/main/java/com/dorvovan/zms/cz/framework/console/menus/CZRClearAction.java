package com.dorvovan.zms.cz.framework.console.menus;

import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.components.CZFWAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * This action is used for clearing the console window.
 */
public class CZRClearAction extends CZFWAction
{ 
    /**
     * Constructor 
     * @param text  description
     */
    public CZRClearAction(String text)
    {
        super(text);
        
        // set defaults that MUST be setup.  
        setNeedsValidation(false);
        // Enabled at construction and never disabled, since clearing is always allowed.
        setEnabled(true);       
    }

    /**
     * Constructor 
     * @param text          description
     * @param icon          the icon for the action.
     * @param toolTipText   the tool tip text.
     */
    public CZRClearAction(String text, Icon icon, String toolTipText)
    {
        super(text, icon, toolTipText);
        
        // set defaults that MUST be setup.  
        setNeedsValidation(false);
        setEnabled(true);       
        
    }

    /**
     * Validates the data for the GUI to indicate the action is OK.
     */
    protected void validate()
    { 
        // Validation always leaves the action enabled.
        setEnabled(true);
    }
    
    /**
     * Method that perform the action.
     * @param e the action event
     */
    protected void handleAction(ActionEvent e)
    {
        String cmd = e.getActionCommand();  
        
		// Clears the application-wide console, not the console whose menu raised the event.
		ControlDorvovan.instance().getConsole().clear();
	
    }

}
