package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * This is the Print action.
 */
public class CZRPrintAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRPrintAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Constructor.
     */
    public CZRPrintAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        // Validation is off, so the enabled state is never recomputed from the selection.
        this.setNeedsValidation(false);
        this.setActionFactoryType("Print");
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
    protected void handleAction(ActionEvent ae)
    {
        String arg = ae.getActionCommand();

        // Invoking it only writes a trace entry.
        CZFWLog.level3Trace("Print was selected");
    }
}
