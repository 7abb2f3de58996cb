/*
 * Supplies the MX_POTS_72 descriptor as a pair of shared objects, one plain and one inverted.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxPots72CardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_POTS_72";

    /**
     * Both constructors are private, so outside code must go through instance(boolean); inside the
     * class, only the two static fields below build objects.
     */
    private CZFWMxPots72CardGDescriptor() {}

    private CZFWMxPots72CardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxPots72CardGDescriptor instance(boolean isInverted) {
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

    private static CZFWMxPots72CardGDescriptor instance = new CZFWMxPots72CardGDescriptor();
    private static CZFWMxPots72CardGDescriptor invertedInstance = new CZFWMxPots72CardGDescriptor(true);
}
