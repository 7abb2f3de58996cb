/*
 * Fills a toolbar with the actions of a tree selection dialog: Add, Modify and View come from the
 * config action factory, Delete is added only when the dialog reports delete support, and the
 * subtree refresh comes from the resource factory.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionFactory;

public class CZFWTreeSelectionToolBar extends CZFWToolBar
{
    private CZFWActionManager actionManager;

    /**
     * Kept as a field so setRefreshActionState can enable or disable the refresh action alone
     * after the toolbar is built.
     */
    protected CZFWAction refreshAction;
    private CZFWTreeSelectionDialog dialog = null;

    /**
     * Constructor.
     * @param dialog
     */
    public CZFWTreeSelectionToolBar( CZFWTreeSelectionDialog dialog )
    {
        this.actionManager = new CZFWActionManager();
        // The dialog must be stored before initializeActions runs, because that method asks the
        // dialog whether Delete is supported.
        this.dialog = dialog;
        initializeActions();
    }

    /**
     * Method initializes toolbar with actions
     */
    public void initializeActions()
    {
        CZSCActionFactory configFactory = new CZSCActionFactory();
        CZRActionFactory resourceFactory = new CZRActionFactory();

        // ADD
        addAction( configFactory.getAction( "Add" ) );

        // MODIFY
        addAction( configFactory.getAction( "Modify" ) );

        // DELETE
        if ( dialog.isDeleteSupported() )
        {
            addAction( configFactory.getAction( "Delete" ) );
        }

        // VIEW
        addAction( configFactory.getAction( "View" ) );

        // REFRESH SUBTREE
        refreshAction = resourceFactory.getAction( "RefreshSubtree" );
        addAction( refreshAction );

        // after adding all the actions reset the model
        validateToolbar();
    }

    public void setRefreshActionState ( boolean enabled )
    {
       refreshAction.setEnabled( enabled );
    }

}
