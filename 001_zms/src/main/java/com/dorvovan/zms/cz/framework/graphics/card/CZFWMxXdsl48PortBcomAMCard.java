/*
 * Card graphic that takes its descriptor from CZFWMxXdsl48PortBcomAMCardGDescriptor.instance for
 * the given flag and shows an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxXdsl48PortBcomAMCard extends CZFWCardGDelegate {
    public CZFWMxXdsl48PortBcomAMCard(boolean isInverted) {
        super(CZFWMxXdsl48PortBcomAMCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
