/*
 * Card graphic for the MX_UPLINK_4G_COPPER type, drawn through the shared descriptor for its flag
 * with no label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink4gCopperCard extends CZFWCardGDelegate {
    public CZFWMxUplink4gCopperCard(boolean isInverted) {
        super(CZFWMxUplink4gCopperCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
