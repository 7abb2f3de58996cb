/*
 * Concrete viewport controller whose view is a CZAView.
 */
package com.dorvovan.zms.cz.app.viewport;

import com.dorvovan.zms.cz.app.view.CZAView;
import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;

/**
 * Viewport controller that shows a CZAView.
 */
public class CZAViewportController extends CZAbstractViewportController implements CZAViewContainer, CZFWActionHandler
{
	public CZAViewportController(CZAViewportContainer container, CZAViewport viewport)
	{
		super(container, viewport);
	}

	/**
	 * The controller itself is the view's container, so the view's controllers register with its
	 * context manager.
	 */
	protected CZAbstractView createView(CZAbstractViewportController controller)
	{
		return new CZAView(controller);
	}

}
