package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;

/**
 * This class implements the controller for the viewport for the Card
 * view. The object is responsible for the root container of the view. In the case of
 * "view 1", the container is a Splitter panel. For each provided viewport a slot for the
 * left and right component is availsble. It satisfies any viewport specific control
 * requirements.
 *
 */
public class NVCardViewportController extends CZAbstractViewportController {

	/**
	 * The default constructor for a card view viewport.
	 * 
	 * @param container
	 *            The container that will hold this viewport.
	 * @param viewport
	 *            The viewport object to display.
	 */
	public NVCardViewportController(CZAViewportContainer container, CZAViewport viewport) {
		// Nothing card-specific happens at construction; the superclass sets up the container and
		// viewport.
		super(container, viewport);
	}

	/**
	 * Create a view - this implementation will provide a Card
	 * view for the slot defined by this viewport controller.
	 * 
	 * @param viewportCtrlr
	 *            The viewport controller responsible for this viewport.
	 * @return NVCardView for this slot.
	 */
	protected CZAbstractView createView(CZAbstractViewportController viewportCtrlr) {
		// Passing the viewport controller here is what lets NVCardView cast its container back to
		// NVCardViewportController.
		return new NVCardView(viewportCtrlr);
	}
}
