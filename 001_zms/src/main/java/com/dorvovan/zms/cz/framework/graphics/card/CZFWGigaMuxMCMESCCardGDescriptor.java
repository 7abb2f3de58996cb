package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Holds a plain and an inverted descriptor of one card kind, both made at class initialisation;
 * instance picks one by its flag and getTypeKey returns the fixed key.
 */
public class CZFWGigaMuxMCMESCCardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGigaMuxMCMESCCardGDescriptor()
    {
        super();
    }

    public CZFWGigaMuxMCMESCCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGigaMuxMCMESCCardGDescriptor instance(boolean inverted)
    {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }

    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "GigaMux_MCMESC";
    /**
     * Both instances exist before any outside call to instance can run, so it never hands out
     * null.
     */
    private static CZFWGigaMuxMCMESCCardGDescriptor instance =
        new CZFWGigaMuxMCMESCCardGDescriptor();
    private static CZFWGigaMuxMCMESCCardGDescriptor invertedInstance =
        new CZFWGigaMuxMCMESCCardGDescriptor(true);
}
