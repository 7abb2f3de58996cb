/*
 * Singleton port graphics descriptor with the type key T1E1_Raptor100; the eagerly built static
 * field makes every instance() call return the same object.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWT1E1Raptor100PortGDescriptor extends CZFWPortGDescriptor {
	public static CZFWT1E1Raptor100PortGDescriptor instance() {
		return instance;
	}

	protected String getTypeKey() { return TYPE_KEY; }

	private static final String TYPE_KEY = "T1E1_Raptor100";
	private static CZFWT1E1Raptor100PortGDescriptor instance = new CZFWT1E1Raptor100PortGDescriptor();
}
