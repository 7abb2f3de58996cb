/*
 * Card graphic bound to the shared PotsPV descriptor for the given inverted flag, with an empty
 * string rather than null as its label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom Pots/Pv Card
 */
public class CZFWMxXdsl48PortBcomAMPotsPVCard extends CZFWCardGDelegate {

	public CZFWMxXdsl48PortBcomAMPotsPVCard(boolean isInverted) {
		super(CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor.instance(isInverted));
	}

	protected String getLabel() {
		return "";
	}

}
