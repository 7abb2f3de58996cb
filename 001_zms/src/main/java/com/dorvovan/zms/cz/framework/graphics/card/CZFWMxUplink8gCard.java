/*
 * Card graphic for the MX_UPLINK_8G type; it takes the shared descriptor matching its flag and
 * returns an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink8gCard extends CZFWCardGDelegate {
    public CZFWMxUplink8gCard(boolean isInverted) {
        super(CZFWMxUplink8gCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
