/*
 * Card graphic bound to the shared REACH_DSL descriptor for the given inverted flag, with an empty
 * label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWReachDslCard extends CZFWCardGDelegate {

    public CZFWReachDslCard(boolean isInverted) {
        super(CZFWReachDslCardGDescriptor.instance(isInverted));        
    }
    
    protected String getLabel() {
        return "";
    }
    
}
