package com.dorvovan.zms.cz.resources.menus;

/**
 * This is the Cascade action.
 */
public class CZRCascadeAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRCascadeAction(String label, String action)
    {
        super(label);

        this.setAction(action);
        // The action string comes from the caller, while the factory type is always "Cascade".
        this.setActionFactoryType("Cascade");
    }

    /**
     * There is nothing to be validated.
     */
    protected void validate()
    {
    }
}
