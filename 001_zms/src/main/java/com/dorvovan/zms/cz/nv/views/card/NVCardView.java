package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.map.control.CZMMapController;
import com.dorvovan.zms.cz.nv.map.control.NVCardGraphicController;
import com.dorvovan.zms.cz.nv.views.common.NVView;

/**
 * This class is responsible for creating instances of the controller and view objects on
 * the left and right sides of the Card viewport.
 */
public class NVCardView extends NVView {
	public NVCardView(CZAViewContainer container) {
		super(container);
	}

	/**
	 * Create the controller object for the left side of the Card view. This
	 * controller object will manage and be able to provide the view for the left
	 * side as well as maintaining selection context.
	 * 
	 * @param container
	 *            The container on which this model is designed.
	 * @return CZAViewController for the left (business or graphical) side of the
	 *         view
	 */
	protected CZAViewController createLeftSideController(CZAViewContainer container) {
		// get the mainController as we need to create another controller which
		// listens to the ContextEvents from this mainController
		NVCardMainController mainCtrlr = (NVCardMainController) ((NVCardViewportController) container).getContainer();
		// Gets the main controller so the graphic controller can listen to its context events; the
		// casts assume this view only ever sits in an NVCardViewportController.
		return new NVCardGraphicController(mainCtrlr, container);

	}

	/**
	 * Create the controller object for the right side of the view. This controller
	 * object will manage and be able to provide the view for the right side as well
	 * as maintaining the ContextEvents.
	 * 
	 * @param container
	 *            The container on which this model is designed.
	 * @return CZAViewController for the right side of the view
	 */
	protected CZAViewController createRightSideController(CZAViewContainer container) {
		// Right side is the tabbed configuration panel controller.
		return new NVCardViewController(container);
	}

}
