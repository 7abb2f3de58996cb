package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.views.card.NVCardMainController;
import com.dorvovan.zms.cz.nv.views.common.NVMainController;

/**
 * <p>Title: NVPortMainController</p>
 * <p>Description: controller that handles app frames within port view</p>
 *
 */
public class NVPortMainController 
	extends NVMainController
{	
	/*
	 * =================================================
	 * ================= Constructor ===================
	 * =================================================
	 */
    /**
     * @param controller
     * @param physical
     */
    public NVPortMainController(NVCardMainController controller, CZFWBaseObject physical)
    {
        super(controller, physical);
    }
    
    /**
     * Left empty on purpose, so the port view keeps no context of its own beyond what the parent
     * constructor receives.
     */
    public void initializeContext(CZFWBaseObject physical)
    {
        // no context set up for the port view
    }
    
	/**
	 * Builds the port frame around this controller's client data and wires the frame back to this
	 * controller before returning it.
	 */
	public CZAAppFrame createAppFrame()
    {
    	NVPortViewAppFrame appFrame = new NVPortViewAppFrame(getClientData());
    	appFrame.setAppController(this);
        
        return appFrame;
    }
    /**
     * The first viewport is always a port viewport bound to this controller.
     */
    protected CZAViewport createFirstViewport()
    {
        // create viewport
		return new NVPortViewport(this);
    }
    
    /**
     * Adds no cleanup of its own; everything is released by the parent.
     */
    public void dispose()
    {
        super.dispose();
    }
}
