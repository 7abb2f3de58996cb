/*
 * Supplies the controllers for the two sides of the port view: the left side gets none, and the
 * right side gets an NVPortViewController bound to the viewport container passed in.
 */
package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.nv.views.common.NVView;

/**
 * <p>Title: NVPortView.java</p>
 *
 */
public class NVPortView extends NVView
{
	/*
	 * ================== Constructor ================
	 */

    /**
     * @param container
     */
    public NVPortView(CZAViewContainer container)
    {
        super(container);
    }

    
    /*
	 * ================== Creation ================
	 */
  
    protected CZAViewController createLeftSideController(CZAViewContainer viewport)
    {
        // Null means no controller is created for the left side.
        return null;
    }
    protected CZAViewController createRightSideController(CZAViewContainer viewport)
    {
        return new NVPortViewController(viewport);
    }
}
