package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.console.CZFWConsole;

import java.awt.event.ActionEvent;

public class CZRConsoleAction extends CZRBaseAction
{
    /**
     * The console associated with the menu item
     */
    private CZFWConsole console;

    /**
     * Constructor.
     */
    public CZRConsoleAction(String label)
    {
        this(label, null);
    }

    /**
     * Constructor.
     */
    public CZRConsoleAction(String label, String action)
    {
        super(label);

        this.setAction(action);
        // Validation is off, so the enabled state is never recomputed from the selection.
        this.setNeedsValidation(false);
        this.setActionFactoryType("Console");
    }

    /**
     * Leave this functionality to subclasses.
     */
    protected void validate()
    {
    }

    /**
     * This method is called when the action is invoked.
     */
    @Override
    protected void handleAction(ActionEvent ae)
    {
        String arg = ae.getActionCommand();
        // Shows the console held by the application instance, not the console field, which is
        // never assigned here.
        ControlDorvovan.instance().getConsole().setVisible(true);
    }
}
