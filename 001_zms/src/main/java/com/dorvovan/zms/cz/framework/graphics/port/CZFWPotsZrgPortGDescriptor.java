package com.dorvovan.zms.cz.framework.graphics.port;

/**
 * This is the concrete port descriptor for a Pots port on a ZRG device. This
 * descriptor is common to all instances of such a port.
 */

public class CZFWPotsZrgPortGDescriptor extends CZFWPortGDescriptor {
	/**
	 * Prefix of the TGO type name. It must differ from every other descriptor's key so each type
	 * gets its own name.
	 */
	private static final String TYPE_KEY = "POTS_ZRG";

	/**
	 * Gets the singleton instance
	 * 
	 * @return instance
	 */
	public static CZFWPotsZrgPortGDescriptor instance() {
		return instance;
	}

	/**
	 * @return the port type
	 */
	protected String getTypeKey() {
		return TYPE_KEY;
	}

	// singleton instance
	private static CZFWPotsZrgPortGDescriptor instance = new CZFWPotsZrgPortGDescriptor();
}
