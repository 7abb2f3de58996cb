/*
 * Lays out the port part of the manage view as a horizontal split with the divider location at
 * 200. Control goes to an NVPortViewportController created for the container and this viewport.
 */
package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;
import com.dorvovan.zms.cz.nv.views.common.NVViewport;

import javax.swing.JSplitPane;

/**
 * <p>Title: NVPortViewport</p>
 * <p>
 * Description: viewport for the port piece of manage view
 * </p>
 */
public class NVPortViewport extends NVViewport
{
    /**
     * @param container
     */
    public NVPortViewport(CZAViewportContainer container)
    {
        super(container);
    }
    
    
    /*
     * =================================================
     * ================= Overrides =====================
     * =================================================
     */
	
	protected CZAbstractViewportController createViewportController(CZAViewportContainer container, CZAViewport inViewport)
    {
        // The returned controller creates the NVPortView shown inside this viewport.
        return new NVPortViewportController(container, inViewport);
    }
    
    /* ========== JSplit settings ============= */
	protected int getDividerLocation()
    {
        return 200;
    }
	protected int getSplitOrientation()
	{
	    return JSplitPane.HORIZONTAL_SPLIT;
	}
    /**
     * Left empty, so no key listener is added for this viewport.
     */
    protected void addKeyListener()
    {
	}

}
