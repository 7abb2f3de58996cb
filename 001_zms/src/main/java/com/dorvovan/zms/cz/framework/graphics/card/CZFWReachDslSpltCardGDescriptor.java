/*
 * Supplies the REACH_DSL_SPLT type key and holds a plain and an inverted descriptor, both built in
 * the static initializer and handed out by instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * REACH_DSL_SPLT card descriptor for UI use
 */
public class CZFWReachDslSpltCardGDescriptor extends CZFWCardGDescriptor {

    protected String getTypeKey() {
        return "REACH_DSL_SPLT";
    }
    
    public CZFWReachDslSpltCardGDescriptor() {
        super();
    }
    
    public CZFWReachDslSpltCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * Returns one of the two prebuilt objects, so callers with the same flag share one descriptor.
     */
    static public CZFWReachDslSpltCardGDescriptor instance(boolean inverted) {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }
    
    private static CZFWReachDslSpltCardGDescriptor instance         = new CZFWReachDslSpltCardGDescriptor();
    private static CZFWReachDslSpltCardGDescriptor invertedInstance = new CZFWReachDslSpltCardGDescriptor(true);
}
