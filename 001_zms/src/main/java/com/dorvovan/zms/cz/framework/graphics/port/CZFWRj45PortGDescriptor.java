package com.dorvovan.zms.cz.framework.graphics.port;

/**
 * This defines an Rj45 port in a chassis device. This is the concrete port
 * descriptor for a Rj45 port for a chassis. This descriptor is common to all
 * instances of a Rj45 port in ANY chassis NE that has one.
 */

public class CZFWRj45PortGDescriptor extends CZFWPortGDescriptor {
	/**
	 * This is the generic RJ45 key. Card-specific keys add a suffix so their type names stay
	 * distinct.
	 */
	private static final String TYPE_KEY = "RJ45";

	/**
	 * Gets the singleton instance
	 * 
	 * @return instance
	 */
	public static CZFWRj45PortGDescriptor instance() {
		return instance;
	}

	/**
	 * @return the port type
	 */
	protected String getTypeKey() {
		return TYPE_KEY;
	}

	// singleton instance
	private static CZFWRj45PortGDescriptor instance = new CZFWRj45PortGDescriptor();
}
