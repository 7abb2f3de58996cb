package com.dorvovan.zms.cz.nv.views.allDevices;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

/**
 * Default Network View viewport.
 *
 */
public class NVAllDevicesViewport extends CZAViewport {
 
    /**
     * Constructor
     * @param container the viewport container
     */
    public NVAllDevicesViewport(CZAViewportContainer container) {
        super(container);
    }
    
    /**
     * Creates the controller of this viewport.
     */
    protected CZAbstractViewportController createViewportController(CZAViewportContainer container,
        CZAViewport viewport) {
        // Each viewport gets its own controller, which in turn creates the all-devices view.
        return new NVAllDevicesViewportController(container, viewport);
    }
    
    /**
     * Decorates the frame icon with a nothing image.
     */
    protected void decorateFrame() {
        // The frame icon is replaced with the "nothing.gif" image from the resources folder.
        setFrameIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "nothing.gif"));
    }
    
    /**
     * Override to prevent traversal keys from ever being added.
     */
    protected void addKeyListener() {
    }
}
