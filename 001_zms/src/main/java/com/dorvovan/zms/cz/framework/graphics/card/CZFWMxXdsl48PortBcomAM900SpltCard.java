/*
 * Card graphic for the MxK_XDSL_48_BCOM_AM_900_SPLT type, using the shared descriptor for its flag
 * and an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxXdsl48PortBcomAM900SpltCard extends CZFWCardGDelegate {
    public CZFWMxXdsl48PortBcomAM900SpltCard(boolean isInverted) {
        super(CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
        return "";
    }
}
