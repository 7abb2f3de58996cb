/*
 * Builds the card view's toolbar. The constructor stores the frame first, because addTheActions
 * reads the frame's client data. It then adds the actions, colours the card button blue and places
 * the network, chassis and card buttons in contextPanel. Several actions are given a fixed context
 * built on the parent of the frame's client data.
 */
package com.dorvovan.zms.cz.nv.views.card.components;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.framework.components.NVToolBar;
import com.dorvovan.zms.cz.resources.menus.CZRHowToAction;

import java.awt.Color;

public class NVCardViewToolBar extends NVToolBar
{
    protected CZAAppFrame appFrame;
    protected CZFWContext context;


    public NVCardViewToolBar( CZAAppFrame appFrame )
    {
        // Must be assigned before addTheActions, which dereferences appFrame to get the client
        // data.
        this.appFrame = appFrame;
        addTheActions();
        getCardButton().getToolbarButton().setForeground(Color.blue);
        contextPanel.add( getNetworkButton().getToolbarButton() );
        contextPanel.add( getChassisButton().getToolbarButton() );
        contextPanel.add( getCardButton().getToolbarButton() );
    }

    /**
     * Left empty. The actions are added by addTheActions, which the constructor calls once
     * appFrame is set.
     */
    protected void addActions()
    {
    }

    protected void addTheActions()
    {
        CZFWBaseObject phy = (CZFWBaseObject) appFrame.getClientData();
        // Local context on the parent of the client data. The same object is passed to
        // setFixedContext for each action that uses it.
        CZFWContext cardContext = new CZFWContext( phy.getParent() );

        CZFWAction action = resourceFactory.getAction( "BackAction" );
        action.setTooltipText( "Go back to Chassis View" );
        addAction( action );

        action = resourceFactory.getAction( "PortForwardAction" );
        addAction( action );

        addSeparator();
        addSeparator();

        action.setFixedContext( cardContext );
        addAction( action );

        action = faultFactory.getAction( "Alarm_View" );
        action.setFixedContext( cardContext );
        addAction( action );

        addSeparator();

        action = getRefreshSubtreeAction();
        action.setIcon( getImage( "refreshZMSLt.gif" ) );
        addAction( action );

        addSeparator();
        addSeparator();

        // add how to actions
        CZRHowToAction howToAction = (CZRHowToAction) resourceFactory.getAction( "HowTo" );
        // Uses the same help id as the card view menu bar's how-to item.
        howToAction.setHelpId( "cardViewHowTo" );
        howToAction.setIcon( getImage( "howto.gif" ) );
        addAction( howToAction );
    }
}
