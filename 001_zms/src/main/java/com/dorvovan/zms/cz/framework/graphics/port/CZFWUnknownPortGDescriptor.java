/*
 * Singleton port graphics descriptor whose type key is Unknown, created once when the class loads
 * and returned by instance().
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWUnknownPortGDescriptor extends CZFWPortGDescriptor {
	public static CZFWUnknownPortGDescriptor instance() {
		return instance;
	}

	protected String getTypeKey() { return TYPE_KEY; }

	private static final String TYPE_KEY = "Unknown";
	private static CZFWUnknownPortGDescriptor instance = new CZFWUnknownPortGDescriptor();
}
