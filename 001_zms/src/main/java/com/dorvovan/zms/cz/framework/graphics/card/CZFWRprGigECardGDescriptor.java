/*
 * Supplies the RPR_GIGE type key and keeps two shared descriptors, plain and inverted, created
 * once when the class loads and returned by instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card descriptor for the RPR Gigabit Ethernet card
 */
public class CZFWRprGigECardGDescriptor extends CZFWCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RPR_GIGE";

    
    public CZFWRprGigECardGDescriptor() {
        super();
    }
    
    public CZFWRprGigECardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * Returns a prebuilt object, so repeated calls with the same flag give the identical
     * descriptor.
     */
    static public CZFWRprGigECardGDescriptor instance(boolean inverted) {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }
    
    private static CZFWRprGigECardGDescriptor instance         = new CZFWRprGigECardGDescriptor();
    private static CZFWRprGigECardGDescriptor invertedInstance = new CZFWRprGigECardGDescriptor(true);
    
}
