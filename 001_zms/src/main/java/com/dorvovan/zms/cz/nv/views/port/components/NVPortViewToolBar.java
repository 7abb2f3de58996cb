/*
 * Builds the port view toolbar. It holds a back action, statistics and alarm actions tied to the
 * port stored as the frame's client data, a subtree refresh and a how-to help action, with
 * separators between the groups. Network, chassis, card and port navigation buttons go into the
 * context panel.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.framework.components.NVToolBar;
import com.dorvovan.zms.cz.resources.menus.CZRActionFactory;
import com.dorvovan.zms.cz.resources.menus.CZRHowToAction;

import java.awt.Color;

public class NVPortViewToolBar extends NVToolBar
{
    protected CZAAppFrame appFrame;

    protected CZFWContext context;

    public NVPortViewToolBar(CZAAppFrame appFrame)
    {
        this.appFrame = appFrame;

        // Must run after appFrame is set, because it reads the port from the frame.
        addTheActions();

        contextPanel.add(getNetworkButton().getToolbarButton());
        contextPanel.add(getChassisButton().getToolbarButton());
        contextPanel.add(getCardButton().getToolbarButton());
        contextPanel.add(getPortButton().getToolbarButton());
        // Blue text marks the port button as the current level among the four navigation buttons.
        getPortButton().getToolbarButton().setForeground(Color.blue);
    }

    protected void addActions()
    {
    }

    protected void addTheActions()
    {
        // The cast throws ClassCastException when the client data is not a CZFWBaseObject. The
        // context built from it is given to both the statistics and alarm actions.
        CZFWBaseObject port = (CZFWBaseObject) (this.appFrame.getClientData());
        CZFWContext portContext = new CZFWContext(port);

        CZFWAction action = this.resourceFactory.getAction("BackAction");
        // Replaces the factory tooltip with one that names the card view as the destination.
        action.setTooltipText("Go back to Card View");
        addAction(action);

        // Paired separators act as wider spacers between groups.
        addSeparator();
        addSeparator();

        // performance
        action = perfFactory.getAction("Stats");
        action.setFixedContext(portContext);
        addAction(action);

        // alarm status
        action = faultFactory.getAction("Alarm_View");
        action.setFixedContext(portContext);
        addAction(action);
        
        addSeparator();

        // refresh subtree
        action = getRefreshSubtreeAction();
        action.setIcon(getImage("refreshZMSLt.gif"));
        addAction(action);

        // spacer
        addSeparator();        
        addSeparator();

        // help
        CZRHowToAction howToAction = (CZRHowToAction) resourceFactory.getAction(CZRActionFactory.HOWTO);
        howToAction.setHelpId("portViewHowTo");
        howToAction.setIcon(getImage("howto.gif"));
        addAction(howToAction);

    }
}
