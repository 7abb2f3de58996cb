/*
 * Holds the MX_UPLINK_8G descriptor pair, plain and inverted, each built once.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink8gCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_UPLINK_8G";

    public CZFWMxUplink8gCardGDescriptor() {}

    public CZFWMxUplink8gCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * Returns invertedInstance for true and instance for false; both are created at class
     * initialization, so repeated calls give back the same two objects.
     */
    public static CZFWMxUplink8gCardGDescriptor instance(boolean isInverted) {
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

    private static CZFWMxUplink8gCardGDescriptor instance = new CZFWMxUplink8gCardGDescriptor();
    private static CZFWMxUplink8gCardGDescriptor invertedInstance = new CZFWMxUplink8gCardGDescriptor(true);
}
