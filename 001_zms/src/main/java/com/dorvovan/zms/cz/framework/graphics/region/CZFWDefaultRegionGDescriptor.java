/*
 * Singleton region descriptor whose type key is Default; the parent constructor loads its image
 * when the static instance is created.
 */
package com.dorvovan.zms.cz.framework.graphics.region;

public class CZFWDefaultRegionGDescriptor extends CZFWRegionGDescriptor {
	public static CZFWDefaultRegionGDescriptor instance() {
		return instance;
	}

	protected String getTypeKey() { return TYPE_KEY; }

	private static final String TYPE_KEY = "Default";
	private static CZFWDefaultRegionGDescriptor instance = new CZFWDefaultRegionGDescriptor();
}
