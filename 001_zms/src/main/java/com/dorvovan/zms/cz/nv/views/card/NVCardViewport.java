package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.CZAbstractViewportController;
import com.dorvovan.zms.cz.nv.views.common.NVViewport;

import javax.swing.JSplitPane;

/**
 * The viewport for the Card view. The view will consist of a
 * left and right side. The viewport is responsible for creating the view
 * panels and controllers that correspond to the left and right sides.
 */
public class NVCardViewport extends NVViewport {
	public NVCardViewport(CZAViewportContainer container) {
		super(container);
	}

	/**
	 * For a given viewport create the specific ViewportController.
	 * 
	 * @param container
	 *            The container that will hold this viewport.
	 * @param viewport
	 *            The viewport object to display.
	 */
	protected CZAbstractViewportController createViewportController(CZAViewportContainer container,
			CZAViewport viewport) {
		// Gives this viewport the card-specific controller, which in turn builds an NVCardView.
		return new NVCardViewportController(container, viewport);
	}

	/**
	 * The divider location for the viewport.
	 *
	 * @return 200 The divider location.
	 */
	protected int getDividerLocation() {
		// Divider sits 200 pixels from the left, which leaves the graphic side narrow next to the
		// tabbed side.
		return 200;
	}

	/**
	 * The split orientattion for the component - for a view this should be horizontal
	 * for a 2 column effect.
	 * 
	 * @return JSplitPane.HORIZONTAL_SPLIT.
	 */
	protected int getSplitOrientation() {
		// A horizontal split puts the two sides next to each other.
		return JSplitPane.HORIZONTAL_SPLIT;
	}

	/**
	 * For now leave this out. Just add this once we get the keyboard equivalents
	 * working in ZMS.
	 */
	protected void addKeyListener() {
		// No implementation
	}
}
