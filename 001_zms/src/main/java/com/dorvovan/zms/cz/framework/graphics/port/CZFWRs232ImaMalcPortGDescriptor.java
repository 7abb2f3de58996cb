package com.dorvovan.zms.cz.framework.graphics.port;

/**
 * This defines an RS232 port in a chassis device. This is the concrete port
 * descriptor for a RS232 IMA port for a malc chassis. This descriptor is common to all
 * instances of a Rs232 port in ANY imac chassis NE that has one.
 */

public class CZFWRs232ImaMalcPortGDescriptor extends CZFWPortGDescriptor {
	/**
	 * Used as the type-name prefix, so it must stay distinct from the other port keys.
	 */
	private static final String TYPE_KEY = "RS232_Ima";

	/**
	 * Gets the singleton instance
	 * 
	 * @return instance
	 */
	public static CZFWRs232ImaMalcPortGDescriptor instance() {
		return instance;
	}

	/**
	 * @return the port type
	 */
	protected String getTypeKey() {
		return TYPE_KEY;
	}

	// singleton instance
	private static CZFWRs232ImaMalcPortGDescriptor instance = new CZFWRs232ImaMalcPortGDescriptor();
}
