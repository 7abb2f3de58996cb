/*
 * Card graphic for the MX_UPLINK_2TG_8G type, using the shared descriptor for its inversion flag
 * and an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink2Tg8gCard extends CZFWCardGDelegate {
    public CZFWMxUplink2Tg8gCard(boolean isInverted) {
        super(CZFWMxUplink2Tg8gCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
