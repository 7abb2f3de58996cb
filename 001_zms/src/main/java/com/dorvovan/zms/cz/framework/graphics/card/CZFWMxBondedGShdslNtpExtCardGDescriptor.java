/*
 * Provides the MX_BONDED_GSHDSL_NTP_EXT descriptor as two shared objects, plain and inverted,
 * created in static field order after TYPE_KEY.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslNtpExtCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_BONDED_GSHDSL_NTP_EXT";

    public CZFWMxBondedGShdslNtpExtCardGDescriptor() {}

    public CZFWMxBondedGShdslNtpExtCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxBondedGShdslNtpExtCardGDescriptor instance(boolean isInverted) {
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
     * TYPE_KEY is a compile-time constant, so this returns the key even if the superclass
     * constructor calls it before the static fields below are set.
     */
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static CZFWMxBondedGShdslNtpExtCardGDescriptor instance = new CZFWMxBondedGShdslNtpExtCardGDescriptor();
    private static CZFWMxBondedGShdslNtpExtCardGDescriptor invertedInstance = new CZFWMxBondedGShdslNtpExtCardGDescriptor(true);
}
