package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;
import com.dorvovan.zms.cz.nv.views.common.NVViewport;

import javax.swing.JSplitPane;

/**
 * The viewport for this particular screen.
 */
public class NVManagedDeviceViewport extends NVViewport
{

    /**
     * Creates a new instance of NVManagedDeviceViewport.
     *
     * @param aViewportContainer    The parent viewport container
     */
    public NVManagedDeviceViewport(CZAViewportContainer aViewportContainer)
    {
        // The container is passed straight to the base class, which calls createViewportController
        // with it.
        super(aViewportContainer);
    }

    /**
     * Create the controller for this viewport.
     *
     * @param aParentContainer  The parent viewport container
     * @param aViewport         This viewport 
     * @return a newly created controller for this viewport
     */
    protected CZAbstractViewportController createViewportController(CZAViewportContainer aParentContainer, CZAViewport aViewport)
    {
        // Each call builds a new controller bound to this viewport; nothing is cached here.
        return new NVManagedDeviceViewportController(aParentContainer, aViewport);
    }

    /**
     * The location of the divider, in pixels.
     * 
     * @return the location of the divider
     */
    protected int getDividerLocation()
    {
        // Fixed pixel offset of the divider from the left edge, since the split below is
        // horizontal.
        return 500;
    }

    /**
     * Gets the split orientation.
     * 
     * @return  Returns the split orientation.
     */
    protected int getSplitOrientation()
    {
        // Places the two panes side by side, so the divider location above is an x offset.
        return JSplitPane.HORIZONTAL_SPLIT;
    }

    /**
     * This method adds any key listeners that this viewport  
     * requires.
     */
    protected void addKeyListener()
    {
    }
}
