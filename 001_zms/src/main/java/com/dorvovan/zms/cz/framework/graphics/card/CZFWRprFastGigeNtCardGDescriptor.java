/*
 * Supplies the RPR_FEGE_NT type key and holds a plain and an inverted descriptor, built once in
 * the static initializer and shared through instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card descriptor for the Rpr Fast Ethernet Nt card type
 */
public class CZFWRprFastGigeNtCardGDescriptor extends CZFWCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RPR_FEGE_NT";

    
    public CZFWRprFastGigeNtCardGDescriptor() {
        super();
    }
    
    public CZFWRprFastGigeNtCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * True yields the descriptor built with the inverted constructor and false the one built with
     * the no-argument constructor; each call returns an existing object.
     */
    static public CZFWRprFastGigeNtCardGDescriptor instance(boolean inverted) {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }
    
    private static CZFWRprFastGigeNtCardGDescriptor instance         = new CZFWRprFastGigeNtCardGDescriptor();
    private static CZFWRprFastGigeNtCardGDescriptor invertedInstance = new CZFWRprFastGigeNtCardGDescriptor(true);
    
}
