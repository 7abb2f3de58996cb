/*
 * Supplies the REACH_DSL type key and keeps two shared descriptors, plain and inverted, created
 * once at class load; instance(boolean) picks one so callers never build their own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * REACH_DSL card descriptor for UI use
 */
public class CZFWReachDslCardGDescriptor extends CZFWCardGDescriptor {

    /**
     * The key is returned as a string literal here rather than through a constant field.
     */
    protected String getTypeKey() {
        return "REACH_DSL";
    }
    
    public CZFWReachDslCardGDescriptor() {
        super();
    }
    
    public CZFWReachDslCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    static public CZFWReachDslCardGDescriptor instance(boolean inverted) {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }
    
    private static CZFWReachDslCardGDescriptor instance         = new CZFWReachDslCardGDescriptor();
    private static CZFWReachDslCardGDescriptor invertedInstance = new CZFWReachDslCardGDescriptor(true);
}
