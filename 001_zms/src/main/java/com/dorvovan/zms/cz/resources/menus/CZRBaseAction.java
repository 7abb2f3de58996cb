package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionValidator;
import com.dorvovan.zms.cz.framework.components.CZFWAction;

import javax.swing.Icon;

/**
 * This class will serve as the base class for all ConfigDorvovan
 * actions.
 */
public abstract class CZRBaseAction extends CZFWAction
{

    /**
     * Constructor.
     */
    public CZRBaseAction(String name)
    {
        // Passes null icon and tooltip so a name-only action behaves like the three-argument form.
        this(name, null, null);
    }

    /**
     * Constructor
     */
    public CZRBaseAction(String name, Icon icon, String tooltip)
    {
        super(name, icon, tooltip);
    }

    /**
     * Provides access to the specific validator for a CZR action
     */
    public CZFWAbstractActionValidator getActionValidator()
    {
        // Every subclass shares the one static validator, so any state it keeps is common to all
        // CZR actions.
        return validator;
    }

    /**
     * Contains the common static actions validator required by all CZR actions
     * to interface with CZFWAction and handle specific method actions
     */
    private static CZRActionValidator validator = new CZRActionValidator();
}
