package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;
import com.dorvovan.zms.cz.nv.views.managedDevice.components.NVManagedDeviceMenuBar;
import com.dorvovan.zms.cz.nv.views.managedDevice.components.NVManagedDeviceToolBar;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * The application frame containing all of the views, toolbars, 
 * and menus.
 */
public class NVManagedViewAppFrame extends NVViewAppFrame
{

    /**
     * Create an NVManagedViewAppFrame.
     *
     * @param aClientData   the context
     */
    public NVManagedViewAppFrame(Object aClientData)
    {
        // The client data must be a CZFWBaseObject with a parent, because the title and both bars
        // cast it and call getParent.
        super(aClientData);
    }

    /**
     * Size this frame to 931x602.
     */
    protected void sizeFrame()
    {
        // Sizing happens before positionFrame, which centres using getWidth and getHeight.
        setSize(931, 602);
    }

    /**
     * Position the frame on the screen.
     */
    protected void positionFrame()
    {
        // get the screen resolution
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // center horizontally, upper third vertically
        setLocation((screenSize.width / 2) - (getWidth() / 2), (screenSize.height / 3) - (getHeight() / 3));
    }

    /**
     * This method is not used in this class, even though 
     * it must (by contract) be implemented. 
     */
    protected void initializeHelp()
    {
    }

    /**
     * Create the ToolBar for this application frame
     * 
     * @return a new NVToolBar, specific to this context
     */
    protected CZFWToolBar createToolbar()
    {
        return new NVManagedDeviceToolBar(this);
    }

    /**
     * Create the MenuBar for this application frame
     * 
     * @return a new NVMenuBar, specific to this context
     */
    protected CZFWMenuBar createMenubar()
    {
        return new NVManagedDeviceMenuBar(this);
    }

    /**
     * Sets the title of this application frame
     */
    public void setTheTitle()
    {
        // Throws ClassCastException if the client data is not a CZFWBaseObject, and fails if it
        // has no parent.
        CZFWBaseObject cardCon = (CZFWBaseObject) getClientData();
        setTitle(" ZMS LT - " + cardCon.getParent().getName() + " "
                        + CZRResBundle.getString("properties.framework", "ChassisView"));
    }

    /**
     * Override this method to ensure proper destruction and
     * garbage collection for this frame.
     */
    public void dispose()
    {
        super.dispose();
    }

    /**
     * Override this method so that the resources 
     * are released (should there be any).
     */
    protected void processWindowClosing()
    {
        // go back on our way out
        getCurrentViewport().getViewportController().getView().getLeftController().handleAction("BackAction");
        super.processWindowClosing();
    }
    
    /**
     * This is the override of the default setVisible.
     * The main functional reason that this is here is
     * to determine when to start and when to stop the
     * LED polling.
     */
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            // Polling starts before the frame is shown, and on hide it stops before the frame is
            // hidden, so it never runs while the frame is hidden.
            getCurrentViewport().getViewportController().getView().getLeftController().handleAction("StartLEDPolling");
        }
        else         
        {
            getCurrentViewport().getViewportController().getView().getLeftController().handleAction("StopLEDPolling");
        }        
    
        // Every call sends a start or stop, even if the visibility does not change.
        super.setVisible(visible);
    }
}
