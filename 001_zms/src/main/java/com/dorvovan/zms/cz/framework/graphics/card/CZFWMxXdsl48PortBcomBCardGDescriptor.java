/*
 * Supplies the Annex B card's type key and keeps two shared descriptors, plain and inverted, built
 * once at class load and returned by instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 Card with Annex B
 */
public class CZFWMxXdsl48PortBcomBCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_B";

	public CZFWMxXdsl48PortBcomBCardGDescriptor() {
		super();
	}

	public CZFWMxXdsl48PortBcomBCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}

	/**
	 * A true flag gives the descriptor built with the inverted constructor; false gives the one
	 * built with the no-argument constructor.
	 */
	static public CZFWMxXdsl48PortBcomBCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	private static CZFWMxXdsl48PortBcomBCardGDescriptor instance         = new CZFWMxXdsl48PortBcomBCardGDescriptor();
	private static CZFWMxXdsl48PortBcomBCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomBCardGDescriptor(true);

}
