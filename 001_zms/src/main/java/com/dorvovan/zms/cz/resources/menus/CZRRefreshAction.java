package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * This class represents an action to refresh all data held by
 * the application data manager.
 */
public class CZRRefreshAction extends CZRBaseAction
{

    /**
     * Constructor.
     */
    public CZRRefreshAction(String label, Icon icon, String tooltip)
    {
        super(label, icon, tooltip);
        this.setActionFactoryType("RefreshGlobal");
        this.setEnabled(true);
        // Always enabled with validation off, because a global refresh does not depend on the
        // selection.
        this.setNeedsValidation(false);
    }

    /**
     * Constructor.
     */
    public CZRRefreshAction(String label)
    {
        this(label, null, null);
    }

    /**
     * This method is called when this action is invoked.
     */
    protected void handleAction(ActionEvent ae)
    {
        // Refreshes everything held by the data manager, not only the selected object.
        CZAppDataMgr.instance.refresh();
    }


}
