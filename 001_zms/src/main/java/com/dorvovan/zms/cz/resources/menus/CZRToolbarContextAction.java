/*
 * Toolbar action with a name and tooltip, no icon, and no button decoration.
 */
package com.dorvovan.zms.cz.resources.menus;

public class CZRToolbarContextAction extends CZRBaseAction {

	public CZRToolbarContextAction(String name, String tooltip) {
		super(name, null, tooltip);
	}

	protected void decorateButton() {}


}
