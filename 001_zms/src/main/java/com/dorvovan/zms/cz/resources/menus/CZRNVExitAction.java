package com.dorvovan.zms.cz.resources.menus;

/**
 * This is an action to quit NetVanta applications .
 */
public class CZRNVExitAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRNVExitAction(String label)
    {
        super(label);
        this.setActionFactoryType("NVExit");
        this.setAction("NVExit");
        this.setEnabled(true);
        // Stays valid with nothing selected, so the exit action is always available.
        this.setValidIfContextEmpty(true);
    }

    /**
     * There is no state to be validated by this action.
     */
    protected void validate()
    {
    }
}
