/*
 * Supplies the MX_UPLINK_4G_COPPER descriptor through instance(boolean), which returns one of two
 * objects built during class initialization.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink4gCopperCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_UPLINK_4G_COPPER";

    public CZFWMxUplink4gCopperCardGDescriptor() {}

    public CZFWMxUplink4gCopperCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxUplink4gCopperCardGDescriptor instance(boolean isInverted) {
        if (isInverted)
        {
            return invertedInstance;
        }
        else
        {
            return instance;
        }
    }

    /**
     * This key string is the only difference between this class and CZFWMxUplink4gCardGDescriptor
     * in the code shown.
     */
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static CZFWMxUplink4gCopperCardGDescriptor instance = new CZFWMxUplink4gCopperCardGDescriptor();
    private static CZFWMxUplink4gCopperCardGDescriptor invertedInstance = new CZFWMxUplink4gCopperCardGDescriptor(true);
}
