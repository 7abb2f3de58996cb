/*
 * Viewport for NV views. Both setTitle and the public setRootContext are no-ops. The frame icon is
 * the image "nothing.gif". layoutFrame builds the root context from the owning app controller's
 * client data and passes it to the viewport controller before running the inherited layout.
 */
package com.dorvovan.zms.cz.nv.views.common;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

public class NVViewport extends CZAViewport
{
    public NVViewport( CZAViewportContainer container )
    {
        super( container );
    }

    public void setTitle( String title )
    {
    }

    protected void decorateFrame()
    {
        this.setFrameIcon( CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", "nothing.gif" ) );
    }

    protected void layoutFrame()
    {
        // The controller's container is cast to CZAAppController, and its client data is cast to
        // CZFWBaseObject.
        CZFWBaseObject obj = (CZFWBaseObject) ( (CZAAppController) controller
            .getContainer() ).getClientData();
        CZFWContext context = new CZFWContext( obj );
        controller.setRootContext( context );
        // The root context is set first, so the inherited layout already has a context on the
        // controller.
        super.layoutFrame();
    }

    /**
     * Ignores contexts passed in from outside; the only root context this viewport sets is the one
     * built in layoutFrame.
     */
    public void setRootContext( CZFWContext context )
    {
        // do nothing.
    }
}
