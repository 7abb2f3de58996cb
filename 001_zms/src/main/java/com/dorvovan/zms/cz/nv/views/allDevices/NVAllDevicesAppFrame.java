/*
 * Main window of the Network View: it takes its title from the resource bundle and a fixed size,
 * builds its tool bar and a menu bar that is handed that tool bar, and sends window closing to the
 * left-side devices controller as an exit request instead of closing at once.
 */
package com.dorvovan.zms.cz.nv.views.allDevices;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.nv.views.allDevices.components.NVAllDevicesMenuBar;
import com.dorvovan.zms.cz.nv.views.allDevices.components.NVAllDevicesToolBar;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Application frame to use for the Network View module.
 *
 */
public class NVAllDevicesAppFrame extends CZAAppFrame {

    /**
     * Constructor.
     */
    public NVAllDevicesAppFrame() {
        super();
        // The window is not closed by the system, so that processWindowClosing can ask the user to
        // confirm and unmanage any managed device before logging out.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * @see com.dorvovan.zms.cz.app.CZAAppFrame#setTheTitle()
     */
    public void setTheTitle() {
        setTitle(new StringBuffer(" ZMS LT - ")
            .append(CZRResBundle.getString("properties.framework", "NetworkView"))
            .toString());
    }

    /**
     * @see com.dorvovan.zms.cz.app.CZAAppFrame#sizeFrame()
     */
    protected void sizeFrame() {
        setSize(975, 602);
    }

    /**
     * Creates the Network View tool bar.
     */
    protected CZFWToolBar createToolbar() {
        return new NVAllDevicesToolBar();
    }

    /**
     * Creates the Network View menu bar.
     */
    protected CZFWMenuBar createMenubar() {
        // The menu bar is given the bar returned by getToolbar.
        return new NVAllDevicesMenuBar(getToolbar());
    }

    /**
     * Process the closing of this window.
     */
    protected  void processWindowClosing() {
        // Both casts expect the current viewport to show an NVAllDevicesView with an
        // NVAllDevicesViewController on its left; any other view fails with a ClassCastException.
        NVAllDevicesView deviceView = (NVAllDevicesView)getCurrentViewport().getViewportController().getView();
        NVAllDevicesViewController viewController =
            (NVAllDevicesViewController)deviceView.getLeftController();

        viewController.handleAction("NVExit");
    }
}
