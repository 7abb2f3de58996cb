/*
 * Provides the MX_UPLINK_2TG_8G descriptor as two shared objects chosen by instance(boolean): true
 * gives the inverted one and false gives the plain one.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxUplink2Tg8gCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_UPLINK_2TG_8G";

    public CZFWMxUplink2Tg8gCardGDescriptor() {}

    /**
     * Passes the flag on to the base descriptor; the no-argument constructor leaves that choice to
     * the superclass default.
     */
    public CZFWMxUplink2Tg8gCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxUplink2Tg8gCardGDescriptor instance(boolean isInverted) {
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

    private static CZFWMxUplink2Tg8gCardGDescriptor instance = new CZFWMxUplink2Tg8gCardGDescriptor();
    private static CZFWMxUplink2Tg8gCardGDescriptor invertedInstance = new CZFWMxUplink2Tg8gCardGDescriptor(true);
}
