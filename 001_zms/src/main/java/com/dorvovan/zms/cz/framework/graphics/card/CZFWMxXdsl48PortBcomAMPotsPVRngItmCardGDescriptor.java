/*
 * Supplies the type key for the ringing-item POTS card and keeps two shared descriptors, plain and
 * inverted, which instance(boolean) returns instead of building new ones.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom Pots with Prov Voice card
 */
public class CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor extends CZFWCardGDescriptor {

	protected String getTypeKey() {
		return TYPE_KEY;
	}

	/**
	 * Lookups by type must use this exact string, which differs from the PotsPV key only by its
	 * RNG_ITM ending.
	 */
	private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM_POTS_PV_RNG_ITM";

	public CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor() {
		super();
	}

	public CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor(boolean isInverted) {
		super(isInverted);
	}

	static public CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor instance(boolean inverted) {
		if (inverted)
			return invertedInstance;
		else
			return instance;
    }

	/**
	 * Both shared descriptors are created in the static initializer when the class is first used
	 * and live as long as the class.
	 */
	private static CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor instance         = new CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor();
	private static CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAMPotsPVRngItmCardGDescriptor(true);

}
