package com.dorvovan.zms.cz.resources.menus;

/**
 * This is an action for the Card button on the Tool Bar.
 */
public class CZRCardButtonAction extends CZRToolbarContextAction
{

    /**
     * Constructor.
     */
    public CZRCardButtonAction(String label, String tooltip)
    {
        super(label, tooltip);
        this.setAction("CardButton");
        this.setActionFactoryType("CardButton");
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
