package com.dorvovan.zms.cz.framework.graphics.port;

/**
 * This defines an Rj45 port in a chassis device. This is the concrete port
 * descriptor for a Rj45 port for a chassis. This descriptor is common to all
 * instances of a Rj45 port in ANY chassis NE that has one.
 */

public class CZFWRj45ZrgPortGDescriptor extends CZFWPortGDescriptor {
	/**
	 * Used as the type-name prefix, so it must stay distinct from the other port keys.
	 */
	private static final String TYPE_KEY = "RJ45_ZRG";

	/**
	 * Gets the singleton instance
	 * 
	 * @return instance
	 */
	public static CZFWRj45ZrgPortGDescriptor instance() {
		return instance;
	}

	/**
	 * @return the port type
	 */
	protected String getTypeKey() {
		return TYPE_KEY;
	}

	// singleton instance
	private static CZFWRj45ZrgPortGDescriptor instance = new CZFWRj45ZrgPortGDescriptor();
}
