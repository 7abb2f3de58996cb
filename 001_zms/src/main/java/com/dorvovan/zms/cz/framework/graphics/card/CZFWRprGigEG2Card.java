/*
 * Card graphic that gets its descriptor from CZFWRprGigEG2CardGDescriptor.instance for the given
 * inverted flag and shows an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWRprGigEG2Card extends CZFWCardGDelegate {

    public CZFWRprGigEG2Card(boolean isInverted) {
        super(CZFWRprGigEG2CardGDescriptor.instance(isInverted));
    }
 
    protected String getLabel() {
        return "";
    }
}
