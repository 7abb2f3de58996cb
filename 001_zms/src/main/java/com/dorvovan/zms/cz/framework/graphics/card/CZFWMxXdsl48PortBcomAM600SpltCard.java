/*
 * Card graphic for the MxK_XDSL_48_BCOM_AM_600_SPLT type, built from the shared descriptor for its
 * flag and shown with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxXdsl48PortBcomAM600SpltCard extends CZFWCardGDelegate {
    public CZFWMxXdsl48PortBcomAM600SpltCard(boolean isInverted) {
        super(CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
