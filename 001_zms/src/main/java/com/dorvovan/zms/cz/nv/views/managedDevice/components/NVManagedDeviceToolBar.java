package com.dorvovan.zms.cz.nv.views.managedDevice.components;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.nv.framework.components.NVToolBar;
import com.dorvovan.zms.cz.resources.menus.CZRHowToAction;

import java.awt.Color;

/**
 * The ToolBar for the network viewport application frame.
 */
public class NVManagedDeviceToolBar extends NVToolBar
{

    /**
     * Creates a new toolbar for the given application frame.
     *
     * @param aFrame    the parent frame
     */
    public NVManagedDeviceToolBar(CZAAppFrame aFrame)
    {
        super();

        appFrame = aFrame;
        CZFWBaseObject cardCon = (CZFWBaseObject) appFrame.getClientData();

        context = new CZFWContext(cardCon.getParent());
        
        // contextPanel comes from the superclass constructor, so it exists before these buttons
        // are added.
        contextPanel.add(getNetworkButton().getToolbarButton());
        contextPanel.add(getChassisButton().getToolbarButton());
        // Blue marks the chassis level as the current one in the navigation buttons.
        getChassisButton().getToolbarButton().setForeground(Color.blue);
        // This method is named differently so the framework's addActions hook stays empty and the
        // buttons are added only once, here.
        addTheActions();
    }

    /**
     * Implements the abstract method from the super class by
     * doing nothing since this is handled locally here.
     */
    protected void addActions()
    {
    }

    /**
     * Add the fixed toolbar actions which are not dynamic.
     */
    protected void addTheActions()
    {
        CZFWAction action = resourceFactory.getAction("BackAction");
        action.setTooltipText("Go back to Managing Devices View");
        addAction(action);
        
        action = resourceFactory.getAction("CardForwardAction");
        addAction(action);

        addSeparator();
        addSeparator();
        
        action = configFactory.getAction("Add");
        action.setIcon(getImage("addCardZMSLt.gif"));
        action.setTooltipText("Add a card to an empty slot");
        addAction(action);

        action = configFactory.getAction("Delete");
        action.setTooltipText("Delete a card");
        action.setIcon(getImage("deleteCardZMSLt.gif"));
        addAction(action);

        addSeparator();
        addSeparator();

        action = configFactory.getAction("CrossConnects");
        action.setFixedContext(context);
        addAction(action);
        // Same Raptor rule as the menu bar: no voice connections, and no extra separator either.
        if (!CZFWModelUtils.isRaptor(context.getSelection(0).getObjectType()))
        { // remove voice connection config for raptor
            action = configFactory.getAction("ManageSubscriberPorts");
            action.setFixedContext(context);
            addAction(action);

            addSeparator();
        }

        action = faultFactory.getAction("Alarm_View");
        action.setFixedContext(context);
        addAction(action);

        addSeparator();

        // The refresh applies to the device subtree, not just the card.
        action = getRefreshSubtreeAction();
        action.setIcon(getImage("refreshZMSLt.gif"));
        action.setFixedContext(context);
        addAction(action);

        addSeparator();

        addSeparator();

        // The cast assumes the resource factory returns a CZRHowToAction for the "HowTo" key.
        CZRHowToAction hta = (CZRHowToAction) resourceFactory.getAction("HowTo");
        hta.setHelpId("chassisViewHowTo");
        hta.setIcon(getImage("howto.gif"));
        addAction(hta);
    }

    /**
     * The actions are hooked up onto this frame.
     */
    protected CZAAppFrame appFrame;

    /**
     * The context property is the 
     * set by the hooked up app frame.
     */
    protected CZFWContext context;

}
