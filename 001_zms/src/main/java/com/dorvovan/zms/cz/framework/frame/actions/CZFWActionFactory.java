/*
 * Singleton factory that turns an action name into a new frame action, using the framework
 * resource bundle and image path set in its private constructor.
 */
package com.dorvovan.zms.cz.framework.frame.actions;

import com.dorvovan.zms.cz.framework.actions.CZFWAbstractActionFactory;
import com.dorvovan.zms.cz.framework.components.CZFWAction;

public class CZFWActionFactory extends CZFWAbstractActionFactory
{
    public static final String EXIT        = "Exit";

    public static CZFWActionFactory instance()
    {
        return(instance);
    }

    public CZFWAction getAction(String name)
    {
        CZFWAction  action = null;

        // Only "Exit" is recognised; any other name returns null, and each call builds a new
        // action object.
        if (name.equals(EXIT))
            action = new CZFWExitFrameAction(getString(EXIT), EXIT);

        return(action);
    }

    private CZFWActionFactory()
    {
        setResBundle("properties.framework");
        setImagePath("com/dorvovan/zms/cz/resources/images/");
    }

    private static final CZFWActionFactory instance = new CZFWActionFactory();
}
