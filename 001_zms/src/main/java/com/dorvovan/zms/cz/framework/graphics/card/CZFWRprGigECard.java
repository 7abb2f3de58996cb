/*
 * Card graphic tied to the shared RPR_GIGE descriptor for the given inverted flag, with an empty
 * label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWRprGigECard extends CZFWCardGDelegate {

    public CZFWRprGigECard(boolean isInverted) {
        super(CZFWRprGigECardGDescriptor.instance(isInverted));
    }
 
    protected String getLabel() {
        return "";
    }
}
