/*
 * Card graphic for the 600 VDSL2 splitter type; the no-argument constructor is shorthand for
 * this(false), and the label is empty.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxVdsl2Splitter600Card extends CZFWCardGDelegate {

    public CZFWMxVdsl2Splitter600Card() {
        this(false);
    }

    public CZFWMxVdsl2Splitter600Card(boolean isInverted) {
        super(CZFWMxVdsl2Splitter600CardDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
