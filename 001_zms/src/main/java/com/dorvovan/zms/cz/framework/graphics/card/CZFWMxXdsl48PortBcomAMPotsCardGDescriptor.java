/*
 * Supplies the type key for the POTS variant and keeps two shared descriptors, plain and inverted,
 * which instance(boolean) hands out instead of new objects.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom Pots card
 */
public class CZFWMxXdsl48PortBcomAMPotsCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	/**
	 * A compile-time constant, so getTypeKey returns it even before the static descriptors below
	 * have been built.
	 */
	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM_POTS";

	public CZFWMxXdsl48PortBcomAMPotsCardGDescriptor() {
		super();
	}

	public CZFWMxXdsl48PortBcomAMPotsCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}

	static public CZFWMxXdsl48PortBcomAMPotsCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	private static CZFWMxXdsl48PortBcomAMPotsCardGDescriptor instance         = new CZFWMxXdsl48PortBcomAMPotsCardGDescriptor();
	private static CZFWMxXdsl48PortBcomAMPotsCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAMPotsCardGDescriptor(true);

}
