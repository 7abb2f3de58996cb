package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;

/**
 * <p>Title: NVPortViewportController</p>
 * <p>Description: viewport controller for the port panels.</p>
 *
 */
public class NVPortViewportController extends CZAbstractViewportController
{
	/*
	 * =================================================
	 * ================= Constructor ===================
	 * =================================================
	 */
    /**
     * @param container
     * @param viewport
     */
    public NVPortViewportController(CZAViewportContainer container, CZAViewport viewport)
    {
        super(container, viewport);
    }
	
	/*
	 * =================================================
	 * =============== Abstract Methods ================
	 * =================================================
	 */
	
	/**
     * Gets the actual view for the viewport.
     */
    protected CZAbstractView createView(CZAbstractViewportController viewportCtlr)
    {
		return new NVPortView(viewportCtlr);
	}
	
}
