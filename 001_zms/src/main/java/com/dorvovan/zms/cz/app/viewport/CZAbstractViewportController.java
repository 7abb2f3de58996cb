/*
 * Base viewport controller. It creates the context manager for the viewport, makes itself that
 * manager's action handler, and adds the container's context listener. Only after that does it
 * build the view, so view controllers can register with a manager that is already set up. The menu
 * bar and status bar come from the container. Actions go to the view first and then to the
 * container's handler.
 */
package com.dorvovan.zms.cz.app.viewport;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.CZAAppMenuBar;
import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.CZFWContextMgr;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Base viewport controller; owns the context manager and the view of a viewport.
 */
public abstract class CZAbstractViewportController implements CZAViewContainer, CZFWActionHandler
{

	private CZAViewportContainer container;
	private CZFWContextMgr contextMgr;
	private CZAbstractView view;

	public CZAbstractViewportController(CZAViewportContainer container, CZAViewport viewport)
	{
		this.container = container;
		this.contextMgr = new CZFWContextMgr(viewport);
		this.contextMgr.setActionHandler(this);
		this.contextMgr.addContextListener(container.getContextListener());
		this.view = createView(this);

		// Set the default context
		if (container instanceof CZAAppController && CZUser.instance.isNetVisionUser())
		{
			Object obj = ((CZAAppController) container).getIntialBaseObject();

			this.contextMgr.fireContextChanged(new CZFWContext((CZFWBaseObject) obj), null);
		}

	}

	protected abstract CZAbstractView createView(CZAbstractViewportController controller);

	public CZAViewportContainer getContainer()
	{
		return container;
	}

	public CZFWContextMgr getContextMgr()
	{
		return contextMgr;
	}

	public CZAAppMenuBar getMenuBar()
	{
		return getContainer().getMenuBar();
	}

	public CZFWStatusBar getStatusBar()
	{
		return getContainer().getStatusBar();
	}

	public CZFWContext getContext()
	{
		return this.contextMgr.getContext();
	}

	public void setActive(boolean active)
	{
		view.setActive(active);
	}

	/**
	 * Closes the view and clears the references. Any later call that needs the view or manager,
	 * such as setActive or handleAction, throws a NullPointerException.
	 */
	public void terminate()
	{
		view.close();
		container = null;
		contextMgr = null;
		view = null;
	}

	/**
	 * The manager's initial context is set before the view is told, so the view's controllers can
	 * read it.
	 */
	public void setRootContext(CZFWContext context)
	{
		contextMgr.setInitialContext(context);
		view.setRootContext(context);
	}

	public CZAbstractView getView()
	{
		return view;
	}

	/**
	 * Falls back to the container's action handler only when the view declines the action.
	 */
	public void handleAction(String action)
	{
		if (!view.handleAction(action))
		{
			getContainer().getActionHandler().handleAction(action);
		}
	}

	public void dispose()
	{
		if (view != null)
		{
			view.dispose();
		}
		view = null;
		container = null;
		contextMgr = null;
	}
}
