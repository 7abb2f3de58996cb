/*
 * Card graphic for the MX_POTS_72 type; the no-argument constructor is the non-inverted case, and
 * the label is empty.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxPots72Card extends CZFWCardGDelegate {

    public CZFWMxPots72Card() {
        this(false);
    }
    
    public CZFWMxPots72Card(boolean isInverted) {
        super(CZFWMxPots72CardGDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
