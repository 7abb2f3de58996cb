package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * This is the Help action.
 */
public class CZRHelpAction extends CZRBaseAction
{

    /**
     * Constructor
     */
    public CZRHelpAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Constructor
     */
    public CZRHelpAction(String label, Icon icon, String tooltip)
    {
        // An empty help id is the default when none is given.
        this(label, icon, tooltip, "");
    }

    /**
     * Constructor
     */
    public CZRHelpAction(String label, Icon icon, String tooltip, String helpId)
    {
        super(label, icon, tooltip);

        // Validation is off, and validate itself always enables the action.
        this.setNeedsValidation(false);
        this.helpID = helpId;
        this.setActionFactoryType("Topics");
    }

    /**
     * The action is always enabled.
     */
    protected void validate()
    {
        setEnabled(true);
    }

    /**
     * This method is called when the action is invoked.
     */
    protected void handleAction(ActionEvent ae)
    {
        String arg = ae.getActionCommand();

        // Help is shown only once the help manager instance exists; otherwise the action does
        // nothing.
        if (CZFWHelpManager.instance != null)
        {
            // Sets the topic id immediately before display, because the manager holds one current
            // id for all help actions.
            CZFWHelpManager.instance.setHelpID(this.helpID);
            CZFWHelpManager.instance.displayHelp(true, null);
        }
    }

    /**
     * This is the unique id associated with this help topic.
     */
    private String helpID;
}
