/*
 * Normal-zoom action that starts disabled; each validation enables it only when the view factory
 * reports the current context as zoomable.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.map.control.CZMViewFactory;

import javax.swing.Icon;

public class CZRZoomNormalAction extends CZRBaseAction {

	public CZRZoomNormalAction(String name, String action) {
		// Delegates with no icon and no tooltip.
		this(name, null, null, action);
	}

	public CZRZoomNormalAction(String name, Icon icon, String tooltip, String action) {
		super(name, icon, tooltip);
		setAction(action);

		// initialize disabled
		this.setEnabled(false);

		setActionFactoryType("Normal");
		setNeedsValidation(true);
	}

	protected void validate() {
		this.setEnabled(CZMViewFactory.instance().isZoomable(getContext()));
	}
}
