/*
 * Card graphic for the 900 VDSL2 splitter type; built without arguments it is non-inverted, and
 * getLabel() gives an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxVdsl2Splitter900Card extends CZFWCardGDelegate {

    public CZFWMxVdsl2Splitter900Card() {
        this(false);
    }

    public CZFWMxVdsl2Splitter900Card(boolean isInverted) {
        super(CZFWMxVdsl2Splitter900CardDescriptor.instance(isInverted));
    }

    protected String getLabel() {
    	return "";
    }
}
