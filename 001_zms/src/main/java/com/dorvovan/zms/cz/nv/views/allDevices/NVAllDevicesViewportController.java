package com.dorvovan.zms.cz.nv.views.allDevices;

import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;

/**
 * Default controller for the Device viewport.
 *
 */
public class NVAllDevicesViewportController extends CZAbstractViewportController {

    /**
     * Constructor.
     * @param container the viewport container
     * @param viewport the controlled viewport
     */
    public NVAllDevicesViewportController(CZAViewportContainer container, CZAViewport viewport) {
        super(container, viewport);
    }

    /**
     * Creates the all devices view.
     */
    protected CZAbstractView createView(CZAbstractViewportController controller) {
        // The controller itself is handed over as the view's container, which NVAllDevicesView
        // later casts back to this class.
        return new NVAllDevicesView(controller);
    }
}
