/*
 * Builds the card view's menu bar with File, Card, Faults, Services and Help menus. construct
 * reads the frame's client data, wraps its parent object in a CZFWContext held in cardContext, and
 * then fills each menu in turn. cardContext must be set before the initialize methods run, because
 * they fix the context of the card, fault and resource actions to it. addMenus creates empty menus
 * under the same name constants that the initialize methods later pass to addAction and getMenu.
 */
package com.dorvovan.zms.cz.nv.views.card.components;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.nv.framework.components.NVMenuBar;
import com.dorvovan.zms.cz.nv.views.card.NVCardViewAppFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JMenu;

public class NVCardViewMenuBar extends NVMenuBar
{
    /**
     * Context built on the parent of the frame's client data. It is set once in construct and
     * shared by every action that gets a fixed context.
     */
    private CZFWContext cardContext;


    public NVCardViewMenuBar( NVCardViewAppFrame appFrame )
    {
        super( appFrame );
    }

    protected void construct()
    {
        CZFWBaseObject physContainer = (CZFWBaseObject) getAppFrame().getClientData();
        // This must come before the initialize calls below, since they read cardContext and it is
        // null until this line runs.
        cardContext = new CZFWContext( physContainer.getParent() );
        initializeFileMenus( CZFWMenuBar.FILE );
        initializeCardMenus( NVMenuBar.CARD );
        initializeFaultMenus( NVMenuBar.FAULTS );
        initializeResourcesMenus( NVMenuBar.SERVICES );
        initializeHelpMenus( CZFWMenuBar.HELP );
    }

    protected void addMenus()
    {
        // The order of these add calls sets the left-to-right order of the menus, and each menu's
        // name is the key that the initialize methods use to find it.
        add( new JMenu( CZFWMenuBar.FILE ) );
        add( new JMenu( NVMenuBar.CARD ) );
        add( new JMenu( NVMenuBar.FAULTS ) );
        add( new JMenu( NVMenuBar.SERVICES ) );
        add( new JMenu( CZFWMenuBar.HELP ) );
    }

    // -----------------------------------------------------------
    // Initialize various menu methods
    // -----------------------------------------------------------
    protected void initializeFileMenus( String file )
    {
        addSeparator( file );

        // The back action comes from resourceFactory and is renamed for this view. It gets no
        // fixed context, unlike the Card menu items.
        CZFWAction back = resourceFactory.getAction( "BackAction" );
        back.setName( "Back to Chassis View" );
        addAction( file, back );

    }

    protected void initializeCardMenus( String card )
    {
        // Each Card menu action is fetched from configFactory and has its context fixed to
        // cardContext before it is added, so all five share one context object.
        CZFWAction action = configFactory.getAction( "CardReboot" );
        action.setFixedContext( cardContext );
        addAction( card, action );

        action = configFactory.getAction( "RebootCardType" );
        action.setFixedContext( cardContext );
        addAction( card, action );

        action = configFactory.getAction( "CardEnable" );
        action.setFixedContext( cardContext );
        addAction( card, action );

        action = configFactory.getAction( "CardDisable" );
        action.setFixedContext( cardContext );
        addAction( card, action );

        action = configFactory.getAction( "ViewPortsStatus" );
        action.setFixedContext( cardContext );
        addAction( card, action );

        addSeparator( card );

        // Runs only after every Card item and the separator have been added.
        CZFWMenuValidator.validateMenu( getMenu( card ) );
    }

    protected void initializeFaultMenus( String fault )
    {
        // add fault menu items
        CZFWAction action = faultFactory.getAction( "Alarm_View" );
        action.setFixedContext( cardContext );
        addAction( fault, action );

        CZFWMenuValidator.validateMenu( getMenu( fault ) );
    }

    protected void initializeHelpMenus( String help )
    {
        super.initializeHelpMenus( help );

        // The help id is set after the inherited help menu items are built, so it replaces
        // whatever id the superclass gave howToAction.
        howToAction.setHelpId( "cardViewHowTo" );
    }

    protected void initializeResourcesMenus( String resource )
    {
        CZFWAction action;

        // Checks the object type of the parent instance of cardContext's first selection. The
        // voice-connection item is added only when that type is not raptor; the data-connection
        // item below is always added.
        if (!CZFWModelUtils.isRaptor( cardContext.getSelection( 0 ).getParentInstance().getObjectType() ))
        {
            action = configFactory.getAction( "ManageSubscriberPorts" );
            // The label comes from the "properties.framework" resource bundle, not from the
            // action's own name.
            action.setName( CZRResBundle.getString( "properties.framework", "LTVoiceConn" ) );
            action.setFixedContext( cardContext );
            addAction( resource, action );
        }

        action = configFactory.getAction( "CrossConnects" );
        action.setName( CZRResBundle.getString( "properties.framework", "LTDataConn" ) );
        action.setFixedContext( cardContext );
        addAction( resource, action );

        CZFWMenuValidator.validateMenu( getMenu( resource ) );
    }
}
