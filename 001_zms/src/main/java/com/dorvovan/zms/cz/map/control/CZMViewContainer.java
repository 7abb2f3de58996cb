package com.dorvovan.zms.cz.map.control;

import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.CZFWContextMgr;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;

import javax.swing.JPopupMenu;

/**
 * A ViewContainer is the object that owns the Views. It gives the views
 * access to the context manager, context listener, popup menu and status bar,
 * and lets them request a view change.
 */
public interface CZMViewContainer {
    /**
     * Context manager whose context the views read and change.
     */
    CZFWContextMgr getContextMgr();

    CZFWContextListener getContextListener();

    JPopupMenu getPopupMenu();

    CZFWStatusBar getStatusBar();

    /**
     * Asks the owner to switch the displayed view to match the given context.
     */
    void changeView(CZFWContext context);
}
