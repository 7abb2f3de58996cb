package com.dorvovan.zms.cz.resources.menus;

import javax.swing.Icon;

/**
 * This is the New action.
 */
public class CZRNewAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRNewAction(String label, String action)
    {
        this(label, null, null, action);
    }

    /**
     * Constructor.
     */
    public CZRNewAction(String label, Icon icon, String tooltip, String action)
    {
        super(label, icon, tooltip);

        this.setAction(action);
        // The action string comes from the caller, while the factory type is always "New".
        this.setActionFactoryType("New");
    }

    /**
     * Leave this functionality to subclasses.
     */
    protected void validate()
    {
    }
}
