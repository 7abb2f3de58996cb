/*
 * Supplies the type key for one card model and keeps two shared descriptors, one built with the
 * inverted flag and one without, both created once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 card with Annex M and AnnexA
 */
public class CZFWMxXdsl48PortBcomAMCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM";

	public CZFWMxXdsl48PortBcomAMCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}
	public CZFWMxXdsl48PortBcomAMCardGDescriptor() {
		super();
	}

	/**
	 * Returns one of the two shared objects, so every caller passing the same flag gets the very
	 * same descriptor.
	 */
	static public CZFWMxXdsl48PortBcomAMCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	private static CZFWMxXdsl48PortBcomAMCardGDescriptor instance         = new CZFWMxXdsl48PortBcomAMCardGDescriptor();
	private static CZFWMxXdsl48PortBcomAMCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAMCardGDescriptor(true);

}
