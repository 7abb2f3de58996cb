/*
 * Base controller for NV views, each opened on top of a main controller. The constructor runs the
 * base setup on the object, keeps the main controller, and calls the abstract initializeContext.
 * It then registers the current viewport's controller as an action handler on both the menubar and
 * toolbar action managers. A BackAction, or the frame's window-closing hook, calls swap to
 * exchange this frame with the main controller's frame.
 */
package com.dorvovan.zms.cz.nv.views.common;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;

/**
 * Base controller for the NV views.
 */
@SuppressWarnings("serial")
public abstract class NVMainController extends CZAAppController
{
    /**
     * Main controller that swap returns to. It is set in the constructor and never reassigned.
     */
    private CZAAppController mainCtrlr;

    // -------------------------------------------------------------
    //                       Constructors
    // -------------------------------------------------------------

    public NVMainController( CZAAppController mainCtrlr, CZFWBaseObject obj )
    {
        super( obj );
        this.mainCtrlr = mainCtrlr;
        // Because this runs inside the base constructor, a subclass override runs before the
        // subclass's own field initializers and constructor body.
        initializeContext( obj );
        // Dereferences the app frame's menubar, toolbar and current viewport, so all of them must
        // exist once super(obj) returns.
        initActionHandler();
    }


    protected void initActionHandler()
    {
        getAppFrame().getMenubar().getActionManager().addActionHandler(
            getAppFrame().getCurrentViewport().getViewportController() );
        getAppFrame().getToolbar().getActionManager().addActionHandler(
            getAppFrame().getCurrentViewport().getViewportController() );
    }


    abstract protected void initializeContext( CZFWBaseObject obj );

    /**
     * Override, if needed.
     *
     */
    protected void finishInit()
    {
    }

    public void viewportActivated( CZAViewport v )
    {
        v.setActive( true );
    }


    /**
     * Swaps this controller's frame for the main controller's frame.
     */
    protected void swap()
    {
        CZFWUtils.swapFrames( getAppFrame(), mainCtrlr.getAppFrame() );
    }

    /**
     * Handles the following actions:
     * <li>
     * <ul>BackAction - goes back to the main application.</ul>
     * </li>
     * 
     */
    public void handleAction( String action )
    {
        // Only BackAction is acted on. Any other action name is ignored without error.
        if( action.equals( "BackAction" ) )
        {
            swap();
        }
    }
}
