/*
 * Controller that owns one CZMViewStack of map views and passes context change and expansion
 * events to it. It is also the stack's view container, supplying its context manager, popup menu
 * and status bar. Named actions from handleAction go to the stack's current view controller, and
 * the method returns false for names it does not handle. terminate closes every view in the stack
 * and drops it, after which the controller is unusable.
 */
package com.dorvovan.zms.cz.map.control;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.CZFWContextMgr;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.map.regional.CZMRegionalViewController;
import com.dorvovan.zms.cz.map.view.CZMViewFeedback;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * CZMMapController - the controller for mapping (cartographic) views.  This
 * controller manages a card layout CZMViewStack that aggregates map views.
 */
public class CZMMapController extends CZAViewController implements
    CZMViewContainer {

    public CZMMapController(CZAViewContainer container) {
        super(container);
        // initFeedback calls getContainer(), so it must run after super(container) has stored the
        // container.
        initFeedback();
        views.setViewContainer(this);
        views.setFeedbackListener(CZMViewFeedback.instance());
    }

    /**
     * Retrieves the stack view component
     */
    public JComponent getView() {
        return views;
    }

    /**
     * Responds to context events.
     */
    public void contextChanged(CZFWContextEvent e) {
        if (requiresMapAction(e)) {
            views.change(e.getNewContext());
        }
    }

    public void setActive(boolean active) {
        // getCurrentController creates the controller for the current view type if none exists
        // yet.
        views.getCurrentController().setActive(active);
    }

    /**
     * Handles the named map action; returns false when the action is not
     * applicable here.
     */
    public boolean handleAction(String actionNameId) {
        // Starts as true and is reset only by branches that do not apply. The "Save" branch is
        // therefore accepted while doing nothing.
        boolean applicable = true;

        if (actionNameId.equals("Reposition")) { //$NON-NLS-1$
            views.getCurrentController().adjustLocations();
        } else if (actionNameId.equals("Zoom-In")) { //$NON-NLS-1$
            views.getCurrentController().zoomIn();
        } else if (actionNameId.equals("Zoom-Out")) { //$NON-NLS-1$
            views.getCurrentController().zoomOut();
        } else if (actionNameId.equals("Zoom-Region")) { //$NON-NLS-1$
            views.getCurrentController().zoomRegion();
        } else if (actionNameId.equals("Zoom-Normal")) { //$NON-NLS-1$
            views.getCurrentController().zoomNormal();
        } else if (actionNameId.equals("Save")) { //$NON-NLS-1$
        } else if (actionNameId.equals("Delete-Started") || actionNameId.equals( //$NON-NLS-1$
            "Delete-Complete") || actionNameId.equals("Delete-Cancelled")) { //$NON-NLS-1$ //$NON-NLS-2$
            // With no selection, a delete action counts as handled. If the first selection is a
            // MapLink it is also handled, and selections are cleared only on Delete-Complete. Any
            // other object type is reported as not applicable.
            if (getContainer().getContextMgr().getContext().getSelections()
                .size() == 0) {
                return true;
            } else if (getContainer().getContextMgr().getContext().
                       getSelection(0).getObjectType().equals("MapLink")) { //$NON-NLS-1$
                if (actionNameId.equals("Delete-Complete")) { //$NON-NLS-1$
                    getContextMgr().getContext().clearSelections();
                }
            } else {
                applicable = false;
            }
        } else if (actionNameId.equals("Move-Completed")) { //$NON-NLS-1$
            // Selections are cleared first when the moved object has no data. The current
            // controller, treated as a regional controller, then refreshes selections from the
            // context.
            if (getContextMgr().getContext().getSelection(0).getData() == null) {
                getContextMgr().getContext().clearSelections();
            }
            ((CZMRegionalViewController) views.getCurrentController()).
                updateSelectionsAfterMove(getContextMgr().getContext());
        } else if (actionNameId.equals("AddLink")) { //$NON-NLS-1$
            views.getCurrentController().addLinks();
        } else {
            applicable = false;
        }
        return applicable;
    }

    public CZFWContextMgr getContextMgr() {
        return getContainer().getContextMgr();
    }

    public CZFWContextListener getContextListener() {
        return this;
    }

    public JPopupMenu getPopupMenu() {
        return getContainer().getMenuBar().getPopup();
    }

    public CZFWStatusBar getStatusBar() {
        return getContainer().getStatusBar();
    }

    /**
     * Delegate context changes to the views.
     */
    public void changeView(CZFWContext newContext) {
        views.change(newContext);
    }

    public void setRootContext(CZFWContext context) {
        // intentionally empty
    }

    /**
     * views is nulled after closeAll, so any later call that reaches the stack would throw a
     * NullPointerException.
     */
    public void terminate() {
        super.terminate();
        views.closeAll();
        views = null;
    }

    /**
     * tests whether a map change action is required based on the provided
     * context event.
     */
    private boolean requiresMapAction(CZFWContextEvent e) {
        // Only change and expansion events cause the stack to switch or refresh views.
        return e.isChangeEvent() || e.isExpansionEvent();
    }

    private void initFeedback() {
        // The flag is static, so only the first controller ever constructed attaches its
        // container's status bar to the shared CZMViewFeedback. Later controllers leave it
        // unchanged.
        if (!feedbackInitialized) {
            CZMViewFeedback.instance().setStatusBar(getContainer().getStatusBar());
            feedbackInitialized = true;
        }
    }

    private static boolean feedbackInitialized = false;
    /**
     * Each controller owns its own stack, which is created before the constructor body sets its
     * container and feedback listener.
     */
    private CZMViewStack views = new CZMViewStack();
}
