package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * This is the Save action.
 */
public class CZRSaveAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRSaveAction(String label)
    {
        this(label, null, null);
    }

    /**
     * Constructor.
     */
    public CZRSaveAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);

        this.setActionFactoryType("Save");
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

        CZFWLog.level3Trace("Save was selected");
    }
}
