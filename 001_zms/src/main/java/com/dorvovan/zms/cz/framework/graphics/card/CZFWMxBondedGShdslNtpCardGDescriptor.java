/*
 * Holds the plain and inverted descriptors for the MX_BONDED_GSHDSL_NTP card type, both created
 * once when the class initializes.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslNtpCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_BONDED_GSHDSL_NTP";

    public CZFWMxBondedGShdslNtpCardGDescriptor() {}

    public CZFWMxBondedGShdslNtpCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * True returns the inverted object and false returns the plain one, so every caller passing
     * the same flag gets the same instance; no new descriptor is made here.
     */
    public static CZFWMxBondedGShdslNtpCardGDescriptor instance(boolean isInverted) {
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

    private static CZFWMxBondedGShdslNtpCardGDescriptor instance = new CZFWMxBondedGShdslNtpCardGDescriptor();
    private static CZFWMxBondedGShdslNtpCardGDescriptor invertedInstance = new CZFWMxBondedGShdslNtpCardGDescriptor(true);
}
