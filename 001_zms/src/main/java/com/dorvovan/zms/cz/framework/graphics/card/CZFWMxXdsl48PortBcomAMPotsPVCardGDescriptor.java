/*
 * Supplies the type key for the POTS card with provisioned voice and holds a plain and an inverted
 * descriptor, both built once in the static initializer and shared by every caller.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom Pots with Prov Voice card
 */
public class CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM_POTS_PV";

	public CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor() {
		super();
	}

	public CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}

	/**
	 * Selects by flag only; true gives the inverted descriptor, false the plain one, and neither
	 * call creates an object.
	 */
	static public CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	private static CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor instance         = new CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor();
	private static CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor(true);

}
