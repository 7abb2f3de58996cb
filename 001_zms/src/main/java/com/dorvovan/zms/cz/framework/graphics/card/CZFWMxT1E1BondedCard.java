/*
 * Card graphic for the T1E1 bonded type. new CZFWMxT1E1BondedCard() is the same as passing false,
 * and both paths share the descriptor for that flag.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxT1E1BondedCard extends CZFWCardGDelegate {
    public CZFWMxT1E1BondedCard() {
        this(false);
    }

    public CZFWMxT1E1BondedCard(boolean isInverted) {
        super(CZFWMxT1E1BondedCardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
