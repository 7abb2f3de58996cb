package com.dorvovan.zms.cz.map.control;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMViewFeedbackListener;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;

import java.awt.CardLayout;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

/**
 * CZMViewStack - a card layout stack of views.  This pane is associated with a
 * view container and feedback listener that aggregates view components as
 * their controllers are instantiated.  The controllers are each responsible
 * for responding to the context events. This class responds to those events by
 * routing the context information to the appropriate controller.
 */
public class CZMViewStack extends JPanel {

    /**
     * Default constructor.
     */
    public CZMViewStack() {
        super();
        setLayout(layout);
        currentViewType = CZMViewType.NULL;
    }

    /**
     * Closes all view components registered in this stack.
     */
    public void closeAll() {
        Iterator i = viewControllers.values().iterator();
        while (i.hasNext()) {
            ((CZMAbstractController) i.next()).terminate();
        }

        layout.invalidateLayout(this);
        layout = null;
        feedbackListener = null;
        viewContainer = null;
        viewControllers.clear();
        viewControllers = null;
    }

    /**
     * Sets the feedback listener that will be used when retrieving view
     * components.
     *
     * @param l the new listener
     */
    public void setFeedbackListener(CZMViewFeedbackListener l) {
        feedbackListener = l;
    }

    /**
     * Sets the view container that initalizes the views retrieved for the
     * view stack.
     *
     * @param vc the container
     */
    public void setViewContainer(CZMViewContainer vc) {
        viewContainer = vc;
    }

    /**
     * Retrieves the current controller.  Delegates to the controller for the
     * current view type, creating it if needed.
     *
     * @return the controller
     */
    public CZMAbstractController getCurrentController() {
        // The first call uses the NULL type, which creates a null-view controller.
        return getViewController(currentViewType);
    }

    /**
     * Respond to a context change - update the views to match the new context.
     *
     * @param newContext the new context the map view should align with
     */
    public void change(CZFWContext newContext) {
        // The view type is looked up first, so the factory is registered before the controller is
        // created.
        CZMViewType newViewType = CZMViewFactory.instance().getViewType(newContext);

        // The target controller is updated before it is shown, so it appears with current data.
        updateView(newContext, newViewType);

        displayView(newViewType);
    }

    /**
     * Updates the correct view by calling the controller - it handles the
     * event.
     *
     * @param context the context to update with
     * @param viewType the view type to use as the key for the correct controller
     */
    private void updateView(CZFWContext context, CZMViewType viewType) {
        getViewController(viewType).update(context);
    }

    /**
     * Selects the appropriate view to be displayed.
     *
     * @param viewType the view type representing the view to display
     */
    private void displayView(CZMViewType viewType) {
        // Activation and the card switch happen only when the type changes; repeat contexts of the
        // same type just update.
        if (currentViewType != viewType) {
            getViewController(currentViewType).setActive(false);
            getViewController(viewType).setActive(true);
            // Copies the stack bounds so the newly shown card has a size before layout runs.
            getViewController(viewType).getViewable().getComponent().setBounds(getBounds());
            layout.show(this, viewType.toString());
            currentViewType = viewType;
        }
    }

    /**
     * Returns the controller for the view type provided. Creates a new
     * controller if one has not already been registered for the given type.
     *
     * @param type the view type representing the view for this controller
     * @return the view controller
     */
    private CZMAbstractController getViewController(CZMViewType type) {
        // Controllers are created lazily and cached by view type for the life of the stack.
        CZMAbstractController vc
            = (CZMAbstractController) viewControllers.get(type);

        if (vc == null) {
            CZMViewable view = CZMViewFactory.instance().createView(type);
            // The listener and container are read at creation time, so they must be set before the
            // first controller is requested.
            view.setFeedbackListener(feedbackListener);
            vc = view.createController();
            vc.setViewContainer(viewContainer);

            viewControllers.put(type, vc);
            // Card name is the type's string form, which show() in displayView must match.
            add(view.getComponent(), type.toString());
            view.getComponent().setBounds(getBounds());
            view.getComponent().validate();
        }
        return vc;
    }

    private Map viewControllers = new HashMap();
    private CardLayout layout = new CardLayout();
    private CZMViewType currentViewType;
    private CZMViewFeedbackListener feedbackListener;
    private CZMViewContainer viewContainer;
}
