/*
 * Keeps the plain and inverted MX_UPLINK_4G descriptors, each created once when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink4gCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_UPLINK_4G";

    public CZFWMxUplink4gCardGDescriptor() {}

    public CZFWMxUplink4gCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * No object is allocated here; each call returns one of the two static fields, so cards built
     * with the same flag receive the identical descriptor.
     */
    public static CZFWMxUplink4gCardGDescriptor instance(boolean isInverted) {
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

    private static CZFWMxUplink4gCardGDescriptor instance = new CZFWMxUplink4gCardGDescriptor();
    private static CZFWMxUplink4gCardGDescriptor invertedInstance = new CZFWMxUplink4gCardGDescriptor(true);
}
