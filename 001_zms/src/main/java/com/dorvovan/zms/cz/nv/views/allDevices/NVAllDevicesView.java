package com.dorvovan.zms.cz.nv.views.allDevices;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.nv.app.NVMainController;

/**
 * View for layering the Network View.
 *
 */
public class NVAllDevicesView extends CZAbstractView {

    /**
     * Constructor.
     * @param controller the container of this view.
     */
    public NVAllDevicesView(CZAViewContainer controller) {
        super(controller);
    }

    /**
     * Creates the controller of the left side, which shows all devices.
     */
    protected CZAViewController createLeftSideController(CZAViewContainer controller) {
        // The container must be an NVAllDevicesViewportController whose own container is the
        // NVMainController; otherwise the cast fails.
        NVMainController mainCtrlr = 
                (NVMainController)((NVAllDevicesViewportController)controller).getContainer();
        
        // The same container is passed on so the left controller reports context and menu changes
        // through it.
        return new NVAllDevicesViewController(mainCtrlr, controller);
    }

    /**
     * Right side is always left blank (null). 
     */
    protected CZAViewController createRightSideController(CZAViewContainer controller) {
        //right side is always left blank.
        return null;
    }
}
