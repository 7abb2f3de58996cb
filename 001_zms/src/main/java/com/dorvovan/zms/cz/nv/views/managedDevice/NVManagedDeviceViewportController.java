package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;

/**
 * The controller for this particular viewport.
 */
public class NVManagedDeviceViewportController extends CZAbstractViewportController
{

    /**
     * Create an instance of NVManagedDeviceViewportController.
     *
     * @param aParentContainer  The parent viewport container.
     * @param aViewport         This viewport.
     */
    public NVManagedDeviceViewportController(CZAViewportContainer aParentContainer, CZAViewport aViewport)
    {
        // The base class keeps the parent container and viewport; this class adds only the view it
        // creates.
        super(aParentContainer, aViewport);
    }

    /**
     * Create the view to be used for this viewport controller.
     *
     * @param aController   this controller.
     * @return The newly created view.
     */
    protected CZAbstractView createView(CZAbstractViewportController aController)
    {
        // The view gets this controller, so actions raised in the view route back through it.
        return new NVManagedDeviceView(aController);
    }
    
}
