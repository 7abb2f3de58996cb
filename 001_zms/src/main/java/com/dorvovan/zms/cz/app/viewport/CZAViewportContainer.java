package com.dorvovan.zms.cz.app.viewport;

import com.dorvovan.zms.cz.app.CZAAppMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;

/**
 * The parts a container provides to the viewports it holds.
 */
public interface CZAViewportContainer
{
	/**
	 * Each viewport adds this listener to its context manager.
	 */
	CZFWContextListener getContextListener();

	/**
	 * Receives any action that the viewport's own view does not handle.
	 */
	CZFWActionHandler getActionHandler();

	CZAAppMenuBar getMenuBar();

	CZFWStatusBar getStatusBar();
}
