/*
 * Keeps two shared descriptors for the MX_BONDED_GSHDSL card type, one plain and one inverted,
 * built once when the class initializes. instance(boolean) hands out one of them, and getTypeKey()
 * reports the key to the base descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_BONDED_GSHDSL";

    public CZFWMxBondedGShdslCardGDescriptor() {}

    public CZFWMxBondedGShdslCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxBondedGShdslCardGDescriptor instance(boolean isInverted) {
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

    private static CZFWMxBondedGShdslCardGDescriptor instance = new CZFWMxBondedGShdslCardGDescriptor();
    private static CZFWMxBondedGShdslCardGDescriptor invertedInstance = new CZFWMxBondedGShdslCardGDescriptor(true);
}
