/*
 * Card graphic for the MX_T1E1_PWE_24 type; it is non-inverted when built without arguments and
 * shows an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxT1E1Pwe24Card extends CZFWCardGDelegate {
    public CZFWMxT1E1Pwe24Card() {
        this(false);
    }
    
    public CZFWMxT1E1Pwe24Card(boolean isInverted) {
        super(CZFWMxT1E1Pwe24CardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
        return "";
    }
}
