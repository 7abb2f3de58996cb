package com.dorvovan.zms.cz.app.view;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;

import javax.swing.JComponent;

/**
 * This is a base class that can be used by all view controllers. It registers itself as a context listener with the
 * container's context manager.
 */
public abstract class CZAViewController implements CZFWContextListener
{
	/**
	 * Set to null by terminate; getContainer returns null after that.
	 */
	private CZAViewContainer container;

	public CZAViewController(CZAViewContainer container)
	{
		this.container = container;
		// Registration happens during construction, so contextChanged can be called before the
		// subclass constructor has finished.
		container.getContextMgr().addContextListener(this);
	}

	/**
	 * @return A JComponent that can be displayed. All subclasses must always return the same component.
	 */
	public abstract JComponent getView();

	/**
	 * Called by the controller to notify a view that it is receiving (or losing) focus. Subclasses may override this
	 * method to respond to gaining or losing focus.
	 * 
	 * @param active True if view has focus, false otherwise.
	 */
	public void setActive(boolean active)
	{}

	/**
	 * Terminates the view. Nulls out reference to the container.
	 */
	public void terminate()
	{
		// This only drops the reference; the listener stays registered with the context manager.
		this.container = null;
	}

	/**
	 * Subclasses may override this to handle a menu action.
	 * 
	 * @param action The action to perform.
	 * @return False if your view is not able to handle the action. True if it is.
	 */
	public boolean handleAction(String action)
	{
		return false;
	}

	/**
	 * Subclasses should override this.
	 * 
	 * @param context The initial context.
	 */
	public abstract void setRootContext(CZFWContext context);

	protected CZAViewContainer getContainer()
	{
		return container;
	}

	/**
	 * Free all resources for the controller.
	 */
	public void dispose()
	{}

	/**
	 * Subclasses should override this
	 * 
	 * @param event The context event.
	 */
	public abstract void contextChanged(CZFWContextEvent event);
}
