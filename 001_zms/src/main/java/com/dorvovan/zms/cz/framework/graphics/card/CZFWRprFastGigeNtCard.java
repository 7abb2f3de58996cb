/*
 * Card graphic tied to the shared RPR_FEGE_NT descriptor for the given inverted flag, with an
 * empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWRprFastGigeNtCard extends CZFWCardGDelegate {

    public CZFWRprFastGigeNtCard(boolean isInverted) {
        super(CZFWRprFastGigeNtCardGDescriptor.instance(isInverted));
    }
 
    protected String getLabel() {
        return "";
    }
}
