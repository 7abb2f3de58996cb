/*
 * Card graphic tied to the shared RPR_FEGE descriptor for the given inverted flag, with an empty
 * label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWRprFastGigeCard extends CZFWCardGDelegate {

    public CZFWRprFastGigeCard(boolean isInverted) {
        super(CZFWRprFastGigeCardGDescriptor.instance(isInverted));
    }
 
    protected String getLabel() {
        return "";
    }
}
