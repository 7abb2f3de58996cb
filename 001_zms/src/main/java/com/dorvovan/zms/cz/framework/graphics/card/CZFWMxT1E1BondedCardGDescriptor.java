/*
 * Returns the MX_T1E1_BONDED type key and keeps one plain and one inverted descriptor, which
 * instance(boolean) hands out.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxT1E1BondedCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_T1E1_BONDED";

    public CZFWMxT1E1BondedCardGDescriptor() {}

    public CZFWMxT1E1BondedCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * For example, calling instance(true) twice returns the same invertedInstance object, so any
     * state held in it is seen by every inverted card of this type.
     */
    public static CZFWMxT1E1BondedCardGDescriptor instance(boolean isInverted) {
        if (isInverted)
        {
            return invertedInstance;
        }
        else
        {
            return instance;
        }
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static CZFWMxT1E1BondedCardGDescriptor instance = new CZFWMxT1E1BondedCardGDescriptor();
    private static CZFWMxT1E1BondedCardGDescriptor invertedInstance = new CZFWMxT1E1BondedCardGDescriptor(true);
}
