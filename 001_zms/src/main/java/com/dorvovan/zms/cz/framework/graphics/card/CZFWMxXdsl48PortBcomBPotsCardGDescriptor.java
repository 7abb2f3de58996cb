/*
 * Supplies the type key for the Annex B POTS card and keeps a plain and an inverted descriptor,
 * built once and shared through instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 Card with Annex B
 */
public class CZFWMxXdsl48PortBcomBPotsCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	/**
	 * Anything that looks this card up by type must use this exact string, including its POTS_PV
	 * ending.
	 */
	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_B_POTS_PV";

	public CZFWMxXdsl48PortBcomBPotsCardGDescriptor() {
		super();
	}

	public CZFWMxXdsl48PortBcomBPotsCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}

	static public CZFWMxXdsl48PortBcomBPotsCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	private static CZFWMxXdsl48PortBcomBPotsCardGDescriptor instance         = new CZFWMxXdsl48PortBcomBPotsCardGDescriptor();
	private static CZFWMxXdsl48PortBcomBPotsCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomBPotsCardGDescriptor(true);

}
