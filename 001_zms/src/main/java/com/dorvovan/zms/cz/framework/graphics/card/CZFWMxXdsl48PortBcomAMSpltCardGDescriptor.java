/*
 * Supplies the type key for the splitter variant of the Annex M card and keeps a plain and an
 * inverted descriptor, created once and shared through instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom ADSL2 Card with Annex M
 */
public class CZFWMxXdsl48PortBcomAMSpltCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM_SPLT";

	public CZFWMxXdsl48PortBcomAMSpltCardGDescriptor() {
		super();
	}

	public CZFWMxXdsl48PortBcomAMSpltCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}

	/**
	 * Hands back one of the two prebuilt objects, so identity comparisons between descriptors of
	 * this type with the same flag hold.
	 */
	static public CZFWMxXdsl48PortBcomAMSpltCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	private static CZFWMxXdsl48PortBcomAMSpltCardGDescriptor instance         = new CZFWMxXdsl48PortBcomAMSpltCardGDescriptor();
	private static CZFWMxXdsl48PortBcomAMSpltCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAMSpltCardGDescriptor(true);

}
