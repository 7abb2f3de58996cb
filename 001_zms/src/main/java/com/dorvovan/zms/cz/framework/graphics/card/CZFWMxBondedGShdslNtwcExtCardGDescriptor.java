/*
 * Serves the MX_BONDED_GSHDSL_NTWC_EXT descriptor through instance(boolean), which picks one of
 * two objects built when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxBondedGShdslNtwcExtCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_BONDED_GSHDSL_NTWC_EXT";

    /**
     * The public constructors can still make more descriptors, but only the objects returned by
     * instance() are shared between cards.
     */
    public CZFWMxBondedGShdslNtwcExtCardGDescriptor() {}

    public CZFWMxBondedGShdslNtwcExtCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxBondedGShdslNtwcExtCardGDescriptor instance(boolean isInverted) {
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
     * These are created in this order when the class initializes, and instance() returns these
     * objects rather than new ones.
     */
    private static CZFWMxBondedGShdslNtwcExtCardGDescriptor instance = new CZFWMxBondedGShdslNtwcExtCardGDescriptor();
    private static CZFWMxBondedGShdslNtwcExtCardGDescriptor invertedInstance = new CZFWMxBondedGShdslNtwcExtCardGDescriptor(true);
}
