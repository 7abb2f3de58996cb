/*
 * Card graphic bound to the shared REACH_DSL_SPLT descriptor for the given inverted flag, showing
 * an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWReachDslSpltCard extends CZFWCardGDelegate {

    public CZFWReachDslSpltCard(boolean isInverted) {
        super(CZFWReachDslSpltCardGDescriptor.instance(isInverted));        
    }
    
    protected String getLabel() {
        return "";
    }
    
}
