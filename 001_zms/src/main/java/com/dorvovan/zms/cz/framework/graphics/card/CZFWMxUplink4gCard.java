/*
 * Card graphic for the MX_UPLINK_4G type, with an empty label and the shared descriptor for its
 * flag.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink4gCard extends CZFWCardGDelegate {
    public CZFWMxUplink4gCard(boolean isInverted) {
        super(CZFWMxUplink4gCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
