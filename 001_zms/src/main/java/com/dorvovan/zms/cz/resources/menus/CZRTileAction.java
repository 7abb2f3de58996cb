/*
 * Tile menu action that stores its action string and never needs validating.
 */
package com.dorvovan.zms.cz.resources.menus;

public class CZRTileAction extends CZRBaseAction {

	public CZRTileAction(String name, String action) {
		super(name);
		setAction(action);
		setActionFactoryType("Tile");
	}

	protected void validate() {

	}
}
