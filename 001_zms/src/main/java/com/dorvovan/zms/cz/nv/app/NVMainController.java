package com.dorvovan.zms.cz.nv.app;

import com.dorvovan.zms.common.startup.ZMSLTStartupSplashMgr;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.nv.views.allDevices.NVAllDevicesAppFrame;
import com.dorvovan.zms.cz.nv.views.allDevices.NVAllDevicesViewport;

/**
 * Controller of the network view application; its first viewport is the all devices viewport,
 * shown in an all devices app frame.
 */
public class NVMainController extends CZAAppController {

    public NVMainController()
    {
        super();
        
        // Don't show splash screen now that we're done with it
        ZMSLTStartupSplashMgr.exit();

        initActionHandler();
    }
    
    
    /*
     * Registers the current viewport's controller as action handler
     * of the menubar and the toolbar.
     */
    protected void initActionHandler() {
        // Same handler is added to both menubar and toolbar so actions from either reach the
        // controller of the viewport current at construction time.
        getAppFrame().getMenubar().getActionManager().addActionHandler(getAppFrame().getCurrentViewport().getViewportController());
        getAppFrame().getToolbar().getActionManager().addActionHandler(getAppFrame().getCurrentViewport().getViewportController());
    }    

    /**
     * Creates the all devices viewport as the first viewport.
     */
    protected CZAViewport createFirstViewport() {
        return new NVAllDevicesViewport(this);   
    } 
    
    /**
     * @return CZAAppFrame
     */
    public CZAAppFrame createAppFrame() {
        return new NVAllDevicesAppFrame();
    }
    
    
    /**
     * Only marks the viewport active; nothing else reacts here when a viewport is activated.
     */
    public void viewportActivated(CZAViewport viewport) {
        viewport.setActive(true);
    }
}
