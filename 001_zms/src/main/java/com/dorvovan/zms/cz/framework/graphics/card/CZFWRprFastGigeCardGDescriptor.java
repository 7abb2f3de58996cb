/*
 * Supplies the RPR_FEGE type key and keeps two shared descriptors, one per value of the inverted
 * flag, created once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card descriptor for the Rpr Fast Ethernet card
 */
public class CZFWRprFastGigeCardGDescriptor extends CZFWCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RPR_FEGE";

    
    public CZFWRprFastGigeCardGDescriptor() {
        super();
    }
    
    public CZFWRprFastGigeCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * Returns one of the two prebuilt objects and never constructs one, so every card of this type
     * with the same flag shares the same descriptor.
     */
    static public CZFWRprFastGigeCardGDescriptor instance(boolean inverted) {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }
    
    private static CZFWRprFastGigeCardGDescriptor instance         = new CZFWRprFastGigeCardGDescriptor();
    private static CZFWRprFastGigeCardGDescriptor invertedInstance = new CZFWRprFastGigeCardGDescriptor(true);
    
}
