/*
 * Singleton port graphics descriptor whose type key is the fixed string RS232, shared through the
 * static instance() accessor.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWRs232PortGDescriptor extends CZFWPortGDescriptor {
	public static CZFWRs232PortGDescriptor instance() {
		return instance;
	}

	protected String getTypeKey() { return TYPE_KEY; }

	private static final String TYPE_KEY = "RS232";
	private static CZFWRs232PortGDescriptor instance = new CZFWRs232PortGDescriptor();
}
