package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWBgImageParameters;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;

import ilog.tgo.model.IltShelf;

/**
 * View for the back panel of a chassis.
 */
public class CZMBackPanelView extends CZMPanelView {

	/**
	 * View for chassis back panel.
	 */
	public CZMBackPanelView(CZFWChassisGDescriptor chassisGDescriptor) {
		// The field is set before setBackgroundImage runs, since the background image is read
		// through getBgImageParams.
		bgImageParams = chassisGDescriptor.getBackBgImageParameters();
		setBackgroundImage();
	}

	/**
	 * @see CZMPanelView#getBgImageParams()
	 */
	protected CZFWBgImageParameters getBgImageParams() {
		return bgImageParams;
	}

	/**
	 * @see CZMPanelView#getTgoShelf
	 */
	protected IltShelf getTgoShelf(CZFWShelfGDelegate shelf) {
		// The back panel draws the shelf's back-facing object, not the front one.
		return shelf.getTgoBackShelf();
	}

	private CZFWBgImageParameters bgImageParams;
}
