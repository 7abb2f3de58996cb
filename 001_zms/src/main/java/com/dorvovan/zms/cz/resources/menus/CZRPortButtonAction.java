package com.dorvovan.zms.cz.resources.menus;

/**
 * This is an action for the Port button on the Tool Bar.
 */
public class CZRPortButtonAction extends CZRToolbarContextAction
{

    /**
     * Constructor.
     */
    public CZRPortButtonAction(String label, String tooltip)
    {
        super(label, tooltip);
        this.setAction("PortButton");
        this.setActionFactoryType("PortButton");
        // Stays valid with nothing selected, so the toolbar button is usable before any object is
        // chosen.
        this.setValidIfContextEmpty(true);
        // Enabled from construction because the empty validate never changes the state.
        this.setEnabled(true);
    }

    /**
     * Leave this functionality to the action
     */
    protected void validate()
    {
    }
}
