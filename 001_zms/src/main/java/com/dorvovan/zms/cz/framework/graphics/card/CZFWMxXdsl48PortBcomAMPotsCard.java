/*
 * Card graphic that gets its shared descriptor for the inverted flag from the matching descriptor
 * class and shows an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom Pots Card
 */
public class CZFWMxXdsl48PortBcomAMPotsCard extends CZFWCardGDelegate {

	public CZFWMxXdsl48PortBcomAMPotsCard(boolean isInverted) {
		super(CZFWMxXdsl48PortBcomAMPotsCardGDescriptor.instance(isInverted));
	}

	protected String getLabel() {
		return "";
	}

}
