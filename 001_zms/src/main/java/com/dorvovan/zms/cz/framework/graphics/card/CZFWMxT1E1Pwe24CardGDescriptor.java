/*
 * Holds the MX_T1E1_PWE_24 descriptor pair; because the constructors are private, only
 * instance(boolean) gives them out.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxT1E1Pwe24CardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_T1E1_PWE_24";

    private CZFWMxT1E1Pwe24CardGDescriptor() {}

    private CZFWMxT1E1Pwe24CardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxT1E1Pwe24CardGDescriptor instance(boolean isInverted) {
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

    /**
     * Initialized in declaration order during class initialization; TYPE_KEY is a constant, so
     * getTypeKey() already works while these objects are being constructed.
     */
    private static CZFWMxT1E1Pwe24CardGDescriptor instance = new CZFWMxT1E1Pwe24CardGDescriptor();
    private static CZFWMxT1E1Pwe24CardGDescriptor invertedInstance = new CZFWMxT1E1Pwe24CardGDescriptor(true);
}
