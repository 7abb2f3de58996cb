/*
 * Card graphic that takes its descriptor from CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor, so it
 * reports the same type key as the PotsPV card; its label is an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * 48 Port Broadcom Pots/Pv Card (Ringing Item)
 */
public class CZFWMxXdsl48PortBcomAMPotsPVRngItmCard extends CZFWCardGDelegate {

	public CZFWMxXdsl48PortBcomAMPotsPVRngItmCard(boolean isInverted) {
		super(CZFWMxXdsl48PortBcomAMPotsPVCardGDescriptor.instance(isInverted));
	}

	protected String getLabel() {
		return "";
	}

}
