package com.dorvovan.zms.cz.framework.graphics.port;

/**
 * This defines an RS232 port in a chassis device. This is the concrete port
 * descriptor for a RS232 port for a chassis. This descriptor is common to all
 * instances of an RS232 port in ANY raptor100 chassis NE that has one.
 */

public class CZFWRS232Raptor100PortGDescriptor extends CZFWPortGDescriptor {
	/**
	 * Used as the type-name prefix, so it must stay distinct from the other port keys.
	 */
	private static final String TYPE_KEY = "RS232_Raptor100";

	/**
	 * Gets the singleton instance
	 * 
	 * @return instance
	 */
	public static CZFWRS232Raptor100PortGDescriptor instance() {
		return instance;
	}

	/**
	 * @return the port type
	 */
	protected String getTypeKey() {
		return TYPE_KEY;
	}

	// singleton instance
	private static CZFWRS232Raptor100PortGDescriptor instance = new CZFWRS232Raptor100PortGDescriptor();
}
