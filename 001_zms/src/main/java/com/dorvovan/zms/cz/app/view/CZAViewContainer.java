package com.dorvovan.zms.cz.app.view;

import com.dorvovan.zms.cz.app.CZAAppMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.context.CZFWContextMgr;

/**
 * The parts a container provides to the views it holds.
 */
public interface CZAViewContainer
{
	/**
	 * Each controller built on this container registers itself with this context manager.
	 */
	CZFWContextMgr getContextMgr();

	CZAAppMenuBar getMenuBar();

	CZFWStatusBar getStatusBar();

}
